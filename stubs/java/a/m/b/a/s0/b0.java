// Stand-in for ExoPlayer's TransferListener (2.9-era API, not served here).
package a.m.b.a.s0;

public interface b0 {
}
