/*
 * Wraps the category endpoint's reply. Gson fills data from the "data" array, and it stays null
 * when that key is absent.
 */
package wow.magicvideostatusmaker.wowmagicvideostatusmaker.Retrofit.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public
class TabModel {

    @Expose
    @SerializedName("data")
    public
    List<Datum> data = null;

    public
    List<Datum> getData() {
        return data;
    }


}
