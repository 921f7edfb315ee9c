package o.i0.a;

import a.m.d.p_2;
import a.m.d.z;

import java.io.Reader;

import l.g0;

import o.j_2;

public final class c_2<T> implements j_2<g0, T> {

    public final a.m.d.j_2 a_5;
    public final z<T> b;

    public c_2(a.m.d.j_2 gson, z<T> adapter) {
        a_5 = gson;
        b = adapter;
    }

    @Override
    public T a(g0 value) {
        T result;
        a.m.d.j_2 gson = a_5;
        // Create the body's reader once and cache it on the response body
        Reader reader = value.b;
        if(reader == null) {
            reader = new g0.a_2(value.j(), value.g());
            value.b = reader;
        }
        a.m.d.e0.a_2 jsonReader = gson.a(reader);
        try {
            result = b.a(jsonReader);
            // Content after the first value is rejected, so a body such as {} {} fails instead of
            // dropping the rest.
            if(jsonReader.y() != a.m.d.e0.b_2.END_DOCUMENT) {
                throw new p_2("JSON document was not fully consumed.");
            }
        } finally {
            // The body is closed on success and failure alike.
            value.close();
        }
        return result;
    }
}
