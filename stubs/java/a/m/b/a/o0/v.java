// Stand-in for ExoPlayer's MediaSource (2.9-era API, not served here).
package a.m.b.a.o0;

public interface v {
}
