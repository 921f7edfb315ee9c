// Stand-in for ExoPlayer's Player and its EventListener (2.9-era API, not served here).
package a.m.b.a;

import a.m.b.a.q0.f_2;

import com.google.android.exoplayer2.source.TrackGroupArray;

public interface z {
    interface c_2 {
        void a(boolean playWhenReady, int playbackState);

        void a(x playbackParameters);

        void a(j_2 error);

        void a(f0 timeline, Object manifest, int reason);

        void a(TrackGroupArray trackGroups, f_2 trackSelections);

        void a(boolean isLoading);

        void b(int repeatMode);

        void b(boolean shuffleModeEnabled);

        void a(int reason);

        void i();
    }
}
