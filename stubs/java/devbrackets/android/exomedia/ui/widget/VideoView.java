// Stand-in for the app's ExoMedia video view (not served here): keeps the URI and the play state, prepares at once, renders nothing.
package devbrackets.android.exomedia.ui.widget;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import f.a.a.h.b_2;
import f.a.a.h.d_2;

public class VideoView extends FrameLayout {
    private final VideoControls controls;
    private d_2 preparedListener;
    public Uri uri;
    public boolean playing;

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        controls = new VideoControls(context);
        addView(controls);
    }

    public VideoControls getVideoControls() {
        return controls;
    }

    public void setRepeatMode(int repeatMode) {
    }

    public void setOnPreparedListener(d_2 listener) {
        preparedListener = listener;
    }

    public void setOnCompletionListener(b_2 listener) {
    }

    public void setVideoURI(Uri uri) {
        this.uri = uri;
        if (preparedListener != null) {
            preparedListener.onPrepared();
        }
    }

    public boolean a() {
        return playing;
    }

    public void f() {
        playing = true;
    }

    public void c() {
        playing = false;
    }

    public void e() {
        playing = false;
        uri = null;
    }

    public void g() {
        playing = false;
    }
}
