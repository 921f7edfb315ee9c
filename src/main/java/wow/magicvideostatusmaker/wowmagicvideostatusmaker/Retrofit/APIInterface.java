/*
 * Declares the HTTP endpoints that Retrofit turns into calls against the client's base URL. Each
 * method returns an unexecuted Call that the caller must execute or enqueue. The paths are
 * relative, so they resolve under the base URL. The form-encoded POSTs send their Field values in
 * the request body, and getVideoData also sends a header.
 */
package wow.magicvideostatusmaker.wowmagicvideostatusmaker.Retrofit;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;

import wow.magicvideostatusmaker.wowmagicvideostatusmaker.Retrofit.Model.TabModel;
import wow.magicvideostatusmaker.wowmagicvideostatusmaker.Retrofit.Model1.VideoModel;

public interface APIInterface {

    @GET("category")
    Call<TabModel> getCategory();

    @FormUrlEncoded
    @POST("update_video")
    Call<ResponseBody> updateVideo(@Field("video_id") int id, @Field("type") int flag);

    @FormUrlEncoded
    @POST("get_data")
    Call<VideoModel> getVideoData(
            @Header("api-token") String apiToken
            , @Field("category_id") int category_id
            , @Field("sub_category_id")int num_id
            , @Field("page")int page);

    @GET("Get_More_App")
    Call<ResponseBody> getMoreApps();

    @FormUrlEncoded
    @POST("update_video")
    Call<ResponseBody> updateVideoRecord(@Field("video_id")int id, @Field("type") int flag);

}
