/*
 * Holds one video entry of the getVideoData reply. Gson fills it through the SerializedName keys,
 * and VideoData$$Parcelable copies it across parcels, calling each getter to write and each setter
 * to read. Every number is boxed, so a key missing from the JSON leaves null. The wrapper sends
 * that null as a -1 marker rather than a value. Dates and times stay strings as received, and no
 * field is checked or converted here.
 */
package wow.magicvideostatusmaker.wowmagicvideostatusmaker.Retrofit.Model1;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public
class VideoData {

    /**
     * Integer rather than int, so an absent is_download key reads as null, which the parcel
     * wrapper keeps apart from 0.
     */
    @Expose
    @SerializedName("is_download")
    public Integer isDownload;
    @Expose
    @SerializedName("song_name")
    public String songName;
    @Expose
    @SerializedName("black_screen_video")
    public String blackScreenVideo;
    @Expose
    @SerializedName("music_partner")
    public String musicPartner;
    @Expose
    @SerializedName("thumbnail")
    public String thumbnail;
    @Expose
    @SerializedName("is_view")
    public Integer isView;
    @Expose
    @SerializedName("img_count")
    public Integer imgCount;
    /**
     * originalVideo and blackScreenVideo each have a matching Float size field further down.
     * Nothing here ties a path to its size.
     */
    @Expose
    @SerializedName("original_video")
    public String originalVideo;
    @Expose
    @SerializedName("title")
    public String title;
    @Expose
    @SerializedName("second")
    public Integer second;
    /**
     * createdAt and datetime are kept as the raw JSON strings, with no parsing or time zone
     * applied.
     */
    @Expose
    @SerializedName("created_at")
    public String createdAt;
    @Expose
    @SerializedName("datetime")
    public String datetime;
    /**
     * width and height may each be null on their own, and no ratio is derived from them in this
     * class.
     */
    @Expose
    @SerializedName("width")
    public Integer width;
    @Expose
    @SerializedName("id")
    public Integer id;
    @Expose
    @SerializedName("height")
    public Integer height;
    @Expose
    @SerializedName("asset_name")
    public String assetName;
    /**
     * A Float keeps the JSON number as given, for example 12.5 stays 12.5. The wrapper writes it
     * with writeFloat after a 1 marker.
     */
    @Expose
    @SerializedName("original_video_size")
    public Float originalVideoSize;
    @Expose
    @SerializedName("black_screen_video_size")
    public Float blackScreenVideoSize;

    /**
     * The getters return the stored value, null included; the parcel writer calls each one once
     * per write.
     */
    public Integer getIsDownload() {
        return isDownload;
    }

    /**
     * The setters only assign. VideoData$$Parcelable.read calls them in a fixed order that must
     * match its write.
     */
    public void setIsDownload(Integer isDownload) {
        this.isDownload = isDownload;
    }

    public String getSongName() {
        return songName;
    }

    public void setSongName(String songName) {
        this.songName = songName;
    }

    public String getBlackScreenVideo() {
        return blackScreenVideo;
    }

    public void setBlackScreenVideo(String blackScreenVideo) {
        this.blackScreenVideo = blackScreenVideo;
    }

    public String getMusicPartner() {
        return musicPartner;
    }

    public void setMusicPartner(String musicPartner) {
        this.musicPartner = musicPartner;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public Integer getIsView() {
        return isView;
    }

    public void setIsView(Integer isView) {
        this.isView = isView;
    }

    public Integer getImgCount() {
        return imgCount;
    }

    public void setImgCount(Integer imgCount) {
        this.imgCount = imgCount;
    }

    public String getOriginalVideo() {
        return originalVideo;
    }

    public void setOriginalVideo(String originalVideo) {
        this.originalVideo = originalVideo;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Integer getSecond() {
        return second;
    }

    public void setSecond(Integer second) {
        this.second = second;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getDatetime() {
        return datetime;
    }

    public void setDatetime(String datetime) {
        this.datetime = datetime;
    }

    public Integer getWidth() {
        return width;
    }

    public void setWidth(Integer width) {
        this.width = width;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    /**
     * height is the final value in the parcel record, so it is the last field read and the last
     * written.
     */
    public Integer getHeight() {
        return height;
    }

    public void setHeight(Integer height) {
        this.height = height;
    }

    public String getAssetName() {
        return assetName;
    }

    public void setAssetName(String assetName) {
        this.assetName = assetName;
    }

    public Float getOriginalVideoSize() {
        return originalVideoSize;
    }

    /**
     * A null here is written to a parcel as the lone -1 marker, with no float after it.
     */
    public void setOriginalVideoSize(Float originalVideoSize) {
        this.originalVideoSize = originalVideoSize;
    }

    public Float getBlackScreenVideoSize() {
        return blackScreenVideoSize;
    }

    /**
     * Like originalVideoSize, this goes through writeFloat and readFloat, not int reads.
     */
    public void setBlackScreenVideoSize(Float blackScreenVideoSize) {
        this.blackScreenVideoSize = blackScreenVideoSize;
    }

}
