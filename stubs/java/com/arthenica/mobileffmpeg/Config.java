// Stand-in for mobile-ffmpeg's Config (not served here): the statistics callback.
package com.arthenica.mobileffmpeg;

public class Config {
    static StatisticsCallback statisticsCallback;

    public static void enableStatisticsCallback(StatisticsCallback statisticsCallback) {
        Config.statisticsCallback = statisticsCallback;
    }
}
