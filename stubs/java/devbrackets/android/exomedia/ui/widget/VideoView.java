// Stand-in for the app's ExoMedia video view (not served here): keeps the URI and the play state, prepares at once, renders nothing.
package devbrackets.android.exomedia.ui.widget;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import devbrackets.android.exomedia.listener.OnCompletionListener;
import devbrackets.android.exomedia.listener.OnPreparedListener;

public class VideoView extends FrameLayout {
    private final VideoControls controls;
    private OnPreparedListener preparedListener;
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

    public void setOnPreparedListener(OnPreparedListener listener) {
        preparedListener = listener;
    }

    public void setOnCompletionListener(OnCompletionListener listener) {
    }

    public void setVideoURI(Uri uri) {
        this.uri = uri;
        // Calls onPrepared at once on the caller's thread, unlike ExoMedia, which prepares the
        // media first; no completion listener is ever called here.
        if (preparedListener != null) {
            preparedListener.onPrepared();
        }
    }

    public boolean isPlaying() {
        return playing;
    }

    public void start() {
        playing = true;
    }

    public void pause() {
        playing = false;
    }

    public void reset() {
        playing = false;
        uri = null;
    }

    public void stopPlayback() {
        playing = false;
    }
}
