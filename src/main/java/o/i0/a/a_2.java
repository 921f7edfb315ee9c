package o.i0.a;

import a.m.d.z;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import l.e0;
import l.g0;

import o.d0;
import o.j_2;

/**
 * Factory that builds request and response body converters from one shared serializer, resolving a
 * type adapter for each requested type.
 */
public final class a_2 extends j_2.a_2 {
    public final a.m.d.j_2 a;

    public a_2(a.m.d.j_2 gson) {
        a = gson;
    }

    @Override
    public j_2<?, e0> a(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, d0 retrofit) {
        z adapter = a.a(new a.m.d.d0.a_2(type));
        return new b_2<>(a, adapter);
    }

    @Override
    public j_2<g0, ?> a(Type type, Annotation[] annotations, d0 retrofit) {
        z adapter = a.a(new a.m.d.d0.a_2(type));
        return new c_2<>(a, adapter);
    }
}
