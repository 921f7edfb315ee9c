// Stand-in for ExoPlayer's TrackSelectionArray (2.9-era API, not served here).
package a.m.b.a.q0;

public class f_2 {
}
