/*
 * Turns a value into a JSON request body for Retrofit. convert writes the value through Gson's
 * JsonWriter into an in-memory okio Buffer as UTF-8, then wraps the resulting bytes with the
 * application/json media type.
 */
package o.i0.a;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonWriter;

import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.Charset;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;

import retrofit2.Converter;

public final class b_2<T> implements Converter<T, RequestBody> {
    public static final MediaType MEDIA_TYPE = MediaType.get("application/json; charset=UTF-8");
    public static final Charset UTF_8 = Charset.forName("UTF-8");

    public final Gson gson;
    public final TypeAdapter<T> adapter;

    public b_2(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public RequestBody convert(T value) {
        try {
            Buffer buffer = new Buffer();
            Writer writer = new OutputStreamWriter(buffer.outputStream(), UTF_8);
            JsonWriter jsonWriter = gson.newJsonWriter(writer);
            adapter.write(jsonWriter, value);
            // Closing flushes the JsonWriter and the OutputStreamWriter into the buffer; reading
            // the bytes before this could miss text still held in the writers.
            jsonWriter.close();
            return RequestBody.create(MEDIA_TYPE, buffer.readByteString());
        } catch (Throwable e) {
            // Any throwable, checked I/O exceptions included, leaves unchanged through
            // sneakyThrow.
            throw sneakyThrow(e);
        }
    }

    // Rethrows checked I/O exceptions, which the converter method does not declare.
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        // Erasure makes this cast unchecked, so the original object is thrown as-is; the
        // RuntimeException return type lets callers write throw sneakyThrow(e).
        throw (E) thrown;
    }
}
