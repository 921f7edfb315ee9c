package wow.magicvideostatusmaker.wowmagicvideostatusmaker.Retrofit;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.BuiltInConverters;
import retrofit2.Platform;
import retrofit2.Retrofit;
import retrofit2.Utils;
import retrofit2.converter.gson.GsonConverterFactory;

import wow.magicvideostatusmaker.wowmagicvideostatusmaker.MyApplication;

/**
 * Builds the Retrofit instance by hand and keeps the last one built in a static field.
 */
public class APIClient {

    public static Retrofit retrofit;

    public static Retrofit createRetrofit()
    {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        // Level NONE means the interceptor is attached but logs nothing.
        interceptor.level = HttpLoggingInterceptor.Level.NONE;
        Platform platform = Platform.PLATFORM;
        List list = new ArrayList<>();
        ArrayList arrayList = new ArrayList<>();
        // Read on every call, so a changed updateUrl takes effect only on the next build; a null
        // value fails the check below.
        String url = MyApplication.updateUrl;
        Utils.checkNotNull(url, "baseUrl == null");
        HttpUrl baseUrl = HttpUrl.Companion.get(url);
        Utils.checkNotNull(baseUrl, "baseUrl == null");
        List<String> pathSegments = baseUrl.pathSegments;
        // Relative endpoint paths need a base ending in "/": a path "/api/" has segments [api,
        // ""], while "/api" gives [api] and is rejected.
        if ("".equals(pathSegments.get(pathSegments.size() - 1))) {
            Gson gson = new Gson();

            GsonConverterFactory converterFactory = new GsonConverterFactory(gson);
            Utils.checkNotNull(converterFactory, "factory == null");
            list.add(converterFactory);
            final OkHttpClient.Builder builder = new OkHttpClient.Builder();
            builder.interceptors.add(interceptor);
            OkHttpClient client = new OkHttpClient(builder);
            Utils.checkNotNull(client, "client == null");
            Utils.checkNotNull(client, "factory == null");

            if (baseUrl == null) {
                throw new IllegalStateException("Base URL required.");
            }

            // Responses are delivered on the platform's default callback executor.
            Executor executor = platform.defaultCallbackExecutor();

            List arrayList1 = new ArrayList<>(arrayList);
            // No custom call adapters are added, so only the platform defaults apply.
            arrayList1.addAll(platform.defaultCallAdapterFactories(executor));

            // Capacity is 1 for BuiltInConverters, plus the Gson factory, plus platform defaults,
            // for example 1 + 1 + n.
            int i = list.size() + 1 + platform.defaultConverterFactoriesSize();
            List arr1 = new ArrayList<>(i);
            // Order matters: Retrofit takes the first converter that accepts a type, so Gson is
            // tried before the platform defaults.
            arr1.add(new BuiltInConverters());
            arr1.addAll(list);
            arr1.addAll(platform.defaultConverterFactories());

            List arr2 = Collections.unmodifiableList(arr1);
            List arr3 = Collections.unmodifiableList(arrayList1);
            // The final false leaves service methods to be validated on first use, not at
            // creation.
            retrofit = new Retrofit(client, baseUrl, arr2, arr3, executor, false);
            return retrofit;
        }
        throw new IllegalArgumentException("baseUrl must end in /: " + baseUrl);
    }

}
