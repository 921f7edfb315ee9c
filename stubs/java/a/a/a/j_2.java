// Stand-in for the app-rating dialog library's text holder (not served here).
package a.a.a;

import java.io.Serializable;

public class j_2 implements Serializable {
    public String b;
    public int c;
}
