// Stand-in for mobile-ffmpeg's Statistics (not served here): f is the encoded time in ms, read through getTime().
package com.arthenica.mobileffmpeg;

public class Statistics {
    int f;

    public int getTime() {
        return f;
    }
}
