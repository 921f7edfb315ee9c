package wow.magicvideostatusmaker.wowmagicvideostatusmaker.Retrofit;

import com.google.gson.Gson;

import o.i0.a.a_2;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

import wow.magicvideostatusmaker.wowmagicvideostatusmaker.MyApplication;

/**
 * Builds the Retrofit instance and keeps the last one built in a static field.
 */
public class APIClient {

    public static Retrofit retrofit;

    public static Retrofit createRetrofit()
    {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        // Level NONE means the interceptor is attached but logs nothing.
        interceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        // Read on every call, so a changed updateUrl takes effect only on the next build; a null
        // value fails the check in baseUrl.
        String url = MyApplication.updateUrl;
        Gson gson = new Gson();

        a_2 converterFactory = new a_2(gson);
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(interceptor).build();

        // Relative endpoint paths need a base ending in "/": a path "/api/" has segments [api,
        // ""], while "/api" gives [api] and is rejected. Responses are delivered on the
        // platform's default callback executor, and only the platform's default call adapters apply.
        retrofit = new Retrofit.Builder().baseUrl(url).client(client).addConverterFactory(converterFactory).build();
        return retrofit;
    }

}
