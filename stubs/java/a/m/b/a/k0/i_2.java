// Stand-in for ExoPlayer's ExtractorsFactory (2.9-era API, not served here).
package a.m.b.a.k0;

public interface i_2 {
}
