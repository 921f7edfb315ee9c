// Stand-in for mobile-ffmpeg's Statistics (not served here): f is the encoded time in ms.
package a.e.a;

public class h_2 {
    public int f;
}
