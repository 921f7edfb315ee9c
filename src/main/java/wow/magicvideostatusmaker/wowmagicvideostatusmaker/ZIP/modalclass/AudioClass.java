/*
 * Plain holder for one audio entry: display name, file path, an int duration, a cover-image Uri
 * and an album name, with getters and some setters.
 */
package wow.magicvideostatusmaker.wowmagicvideostatusmaker.ZIP.modalclass;

import android.net.Uri;

public class AudioClass {
    public String audioName;
    public String audioPath;
    /**
     * Unit is not fixed by this class; it is only stored and returned.
     */
    public int duration;
    public Uri image;
    public String albumName;


    /**
     * Needed by AudioClass$$Parcelable.read, which creates an empty instance and then sets every
     * field by reflection.
     */
    public AudioClass() {
    }

    /**
     * Stores all five values as given, with no checks; null strings or a null Uri are kept as they
     * are.
     */
    public AudioClass(String audioName, String audioPath, int duration, Uri image, String albumName) {
        this.audioName = audioName;
        this.audioPath = audioPath;
        this.duration = duration;
        this.image = image;
        this.albumName = albumName;
    }

    public String getAlbumName() {
        return albumName;
    }

    public String getAudioName() {
        return audioName;
    }

    public String getAudioPath() {
        return audioPath;
    }

    public int getDuration() {
        return duration;
    }

    public Uri getImage() {
        return image;
    }

    public void setAlbumName(String albumName) {
        this.albumName = albumName;
    }

    public void setAudioPath(String audioPath) {
        this.audioPath = audioPath;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setImage(Uri image) {
        this.image = image;
    }
}
