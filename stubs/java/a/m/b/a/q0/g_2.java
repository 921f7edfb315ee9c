// Stand-in for ExoPlayer's TrackSelector (2.9-era API, not served here).
package a.m.b.a.q0;

public class g_2 {
}
