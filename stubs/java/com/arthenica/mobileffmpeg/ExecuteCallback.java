// Stand-in for mobile-ffmpeg's ExecuteCallback (not served here): called on the main thread with ffmpeg's return code.
package com.arthenica.mobileffmpeg;

public interface ExecuteCallback {
    void apply(long executionId, int returnCode);
}
