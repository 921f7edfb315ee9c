// Stand-in for ExoPlayer's SimpleExoPlayer (2.9-era API, not served here): keeps its state, tells its listeners, renders nothing.
package a.m.b.a;

import a.m.b.a.o0.v;

import android.os.Handler;
import android.os.Looper;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class e0 implements z {
    public final e0 c_4 = this;
    public final Set<z.c_2> h = new CopyOnWriteArraySet<>();
    public v source;
    public boolean playWhenReady;
    public int state = 1;
    public int repeatMode;
    public int window;
    public long position;

    public void a(v source, boolean resetPosition, boolean resetState) {
        this.source = source;
        if (resetPosition) {
            window = 0;
            position = 0;
        }
        setState(3);
    }

    public void a(boolean playWhenReady) {
        this.playWhenReady = playWhenReady;
        setState(state);
    }

    public void a(int window, long position) {
        this.window = window;
        this.position = position;
    }

    public void setRepeatMode(int repeatMode) {
        this.repeatMode = repeatMode;
    }

    public void c(boolean reset) {
        setState(1);
    }

    public void a() {
        h.clear();
        state = 1;
    }

    public void t() {
    }

    public void v() {
    }

    private void setState(int state) {
        this.state = state;
        boolean playWhenReady = this.playWhenReady;
        new Handler(Looper.getMainLooper()).post(() -> {
            for (z.c_2 listener : h) {
                listener.a(playWhenReady, state);
            }
        });
    }
}
