// Stand-in for the app-rating dialog library's settings (not served here): stars, texts, cancel behaviour; colours and style are kept but not drawn.
package a.a.a;

import java.io.Serializable;
import java.util.ArrayList;

public class b_2 implements Serializable {
    public int b = 5;
    public int c;
    public ArrayList<String> t;
    public boolean k_3;
    public int l;
    public int m;
    public int n;
    public int o;
    public int p;
    public int s;
    public boolean u = true;
    public boolean v = true;
    final j_2 positive = new j_2();
    final j_2 negative = new j_2();
    final j_2 title = new j_2();
    final j_2 description = new j_2();
    final j_2 hint = new j_2();

    public j_2 e() {
        return positive;
    }

    public j_2 c() {
        return negative;
    }

    public j_2 f() {
        return title;
    }

    public j_2 a() {
        return description;
    }

    public j_2 b() {
        return hint;
    }
}
