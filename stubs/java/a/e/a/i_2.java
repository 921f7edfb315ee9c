// Stand-in for mobile-ffmpeg's StatisticsCallback (not served here): called on the worker thread while ffmpeg runs.
package a.e.a;

public interface i_2 {
    default void a(h_2 statistics) {
    }
}
