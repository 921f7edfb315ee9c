/*
 * Reads a Retrofit response body as JSON into a value of type T with a Gson TypeAdapter, requiring
 * that the whole body is consumed and always closing it.
 */
package o.i0.a;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.io.Reader;

import okhttp3.ResponseBody;

import retrofit2.Converter;

public final class c_2<T> implements Converter<ResponseBody, T> {

    public final Gson gson;
    public final TypeAdapter<T> adapter;

    public c_2(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        T result;
        // Create the body's reader once and cache it on the response body
        Reader reader = value.charStream();
        JsonReader jsonReader = gson.newJsonReader(reader);
        try {
            result = adapter.read(jsonReader);
            // After the value is read, anything left but the end of the document, such as a second
            // object after the first, fails the conversion.
            if(jsonReader.peek() != JsonToken.END_DOCUMENT) {
                throw new JsonIOException("JSON document was not fully consumed.");
            }
        } finally {
            // The body is closed whether reading succeeds or throws, releasing its underlying
            // resources.
            value.close();
        }
        return result;
    }
}
