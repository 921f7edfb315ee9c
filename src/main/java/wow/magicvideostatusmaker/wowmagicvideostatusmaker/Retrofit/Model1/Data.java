/*
 * Holds the inner data object of a getVideoData reply: a count and the list of videos. Each stays
 * null if the JSON omits its key.
 */
package wow.magicvideostatusmaker.wowmagicvideostatusmaker.Retrofit.Model1;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Data {

    @Expose
    @SerializedName("count")
    public Integer count;
    @Expose
    @SerializedName("data")
    public List<VideoData> data = null;

    public Integer getCount() {
        return count;
    }

    public List<VideoData> getData() {
        return data;
    }
}
