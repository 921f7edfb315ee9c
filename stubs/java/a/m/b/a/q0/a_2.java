// Stand-in for ExoPlayer's AdaptiveTrackSelection and its Factory (2.9-era API, not served here).
package a.m.b.a.q0;

import a.m.b.a.s0.e_2;

public class a_2 {
    public static class a_3 {
        public a_3(e_2 bandwidthMeter) {
        }
    }
}
