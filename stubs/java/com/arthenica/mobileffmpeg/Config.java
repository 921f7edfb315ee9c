// Stand-in for mobile-ffmpeg's Config (not served here): the statistics callback, b.
package com.arthenica.mobileffmpeg;

public class Config {
    static StatisticsCallback b;

    public static void enableStatisticsCallback(StatisticsCallback statisticsCallback) {
        b = statisticsCallback;
    }
}
