/*
 * Top-level reply of getVideoData: Gson fills the status code and the nested data object. Either
 * is left null when its key is absent.
 */
package wow.magicvideostatusmaker.wowmagicvideostatusmaker.Retrofit.Model1;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public
class VideoModel {

    @Expose
    @SerializedName("data")
    public Data data;
    @Expose
    @SerializedName("code")
    public Integer code;

    public Data getData() {
        return data;
    }

    public Integer getCode() {
        return code;
    }

}
