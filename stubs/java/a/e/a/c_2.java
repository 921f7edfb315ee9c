// Stand-in for mobile-ffmpeg's ExecuteCallback (not served here): called on the main thread with ffmpeg's return code.
package a.e.a;

public interface c_2 {
    void a(long executionId, int returnCode);
}
