/*
 * Plugs Gson into Retrofit as a converter factory. For each request or response type it asks the
 * shared Gson for a TypeAdapter and wraps it in b_2 to write request bodies or c_2 to read
 * response bodies. It never returns null, so it accepts every type Retrofit offers it, and
 * annotations play no part in the choice.
 */
package o.i0.a;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

public final class a_2 extends Converter.Factory {
    public final Gson gson;

    public a_2(Gson gson) {
        this.gson = gson;
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        TypeAdapter adapter = gson.getAdapter(TypeToken.get(type));
        return new b_2<>(gson, adapter);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        TypeAdapter adapter = gson.getAdapter(TypeToken.get(type));
        return new c_2<>(gson, adapter);
    }
}
