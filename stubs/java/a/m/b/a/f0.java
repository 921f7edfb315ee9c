// Stand-in for ExoPlayer's Timeline (2.9-era API, not served here).
package a.m.b.a;

public class f0 {
}
