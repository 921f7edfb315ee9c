package app.creator.listeners;

import android.view.View;

import java.io.File;

import wow.magicvideostatusmaker.wowmagicvideostatusmaker.activity.MCreat;

/**
 * Click handler that passes the video at the given path to the creator for sharing
 */
public class FileOpenClickListener implements View.OnClickListener{
    /**
     * Both fields are fixed at construction; every click shares the same path.
     */
    public final MCreat creator;
    public final String path;

    /**
     * Binds the creator and the path of the video to open
     * @param creator Video creator
     * @param path Path of video to share
     */
    public FileOpenClickListener(MCreat creator, String path) {
        this.creator=creator;
        this.path   =path;
    }


    /**
     * A File is built from the stored path on each click. A null path makes the File constructor
     * throw NullPointerException.
     */
    @Override
    public void onClick(View v) {
        File providedFile=new File(this.path);
        this.creator.shareVideo(providedFile);
    }
}
