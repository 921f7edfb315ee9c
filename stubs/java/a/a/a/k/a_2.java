// Stand-in for the app-rating dialog library's argument checks (not served here).
package a.a.a.k;

public class a_2 {
    public static final a_2 a = new a_2();

    public void a(boolean valid, String message, Object... args) {
        if (!valid) {
            throw new IllegalArgumentException(String.format(message, args));
        }
    }

    public void a(Object value, String message, Object... args) {
        if (value == null) {
            throw new NullPointerException(String.format(message, args));
        }
    }
}
