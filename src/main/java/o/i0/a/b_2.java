package o.i0.a;

import a.m.d.z;

import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.Charset;

import l.e0;
import l.x;

import m.e_2;
import m.f_2;

import o.j_2;

public final class b_2<T> implements j_2<T, e0> {
    public static final x c = x.a("application/json; charset=UTF-8");
    public static final Charset d = Charset.forName("UTF-8");

    public final a.m.d.j_2 a;
    public final z<T> b;

    public b_2(a.m.d.j_2 gson, z<T> adapter) {
        a = gson;
        b = adapter;
    }

    /**
     * Writes the value as UTF-8 JSON into an in-memory buffer, then wraps the bytes as a request
     * body typed application/json.
     */
    @Override
    public e0 a(T value) {
        try {
            e_2 buffer = new e_2();
            Writer writer = new OutputStreamWriter(new f_2(buffer), d);
            a.m.d.j_2 gson = a;
            // Non-executable prefix, written only when the serializer is configured for it
            if(gson.g) {
                writer.write(")]}'\n");
            }
            a.m.d.e0.c_2 jsonWriter = new a.m.d.e0.c_2(writer);
            // Pretty printing indents with two spaces and puts a space after each colon.
            if(gson.h) {
                jsonWriter.e = "  ";
                jsonWriter.f = ": ";
            }
            jsonWriter.j = gson.f;
            b.a(jsonWriter, value);
            // Must run before the buffer is read, so that output still held by the writer reaches
            // it.
            jsonWriter.close();
            return e0.a.a(c, buffer.j());
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    // Rethrows checked I/O exceptions, which the converter method does not declare.
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        throw (E) thrown;
    }
}
