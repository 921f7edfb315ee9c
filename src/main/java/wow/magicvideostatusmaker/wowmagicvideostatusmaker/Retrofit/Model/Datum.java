package wow.magicvideostatusmaker.wowmagicvideostatusmaker.Retrofit.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Holds one entry of the category list, filled by Gson from the icon and id keys. A field stays
 * null when its key is missing.
 */
public
class Datum {

    @Expose
    @SerializedName("icon")
    public
    String icon;
    @Expose
    @SerializedName("id")
    public
    Integer id;
    public
    String getIcon() {
        return icon;
    }

    public
    Integer getId() {
        return id;
    }

}
