// Stand-in for the app's ExoMedia video controls (not served here): keeps what is set on them.
package devbrackets.android.exomedia.ui.widget;

import android.content.Context;
import android.view.View;

import f.a.a.f_2;

public class VideoControls extends View {
    public String title;
    public String views;
    public String shares;
    public String downloads;
    public String videoUrl;
    public String videoDBpath;
    public f_2 videoData;
    public int favoriteVisibility;
    public int controlLayoutHeight;

    public VideoControls(Context context) {
        super(context);
    }

    public void setTv_videotitle(String title) {
        this.title = title;
    }

    public void setTv_view(String views) {
        this.views = views;
    }

    public void setTv_share(String shares) {
        this.shares = shares;
    }

    public void setTv_download(String downloads) {
        this.downloads = downloads;
    }

    public void setVideoData(f_2 videoData) {
        this.videoData = videoData;
    }

    public void a(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public void setVideoDBpath(String videoDBpath) {
        this.videoDBpath = videoDBpath;
    }

    public void setIv_favoriteVisiblity(int visibility) {
        favoriteVisibility = visibility;
    }

    public void setControl_layoutHeight(int height) {
        controlLayoutHeight = height;
    }
}
