// Stand-in for ExoPlayer's ExoPlaybackException (2.9-era API, not served here).
package a.m.b.a;

public class j_2 {
}
