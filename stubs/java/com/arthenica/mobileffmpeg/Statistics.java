// Stand-in for mobile-ffmpeg's Statistics (not served here): the encoded time in ms, read through getTime().
package com.arthenica.mobileffmpeg;

public class Statistics {
    int time;

    public int getTime() {
        return time;
    }
}
