// Stand-in for mobile-ffmpeg's StatisticsCallback (not served here): called on the worker thread while ffmpeg runs.
package com.arthenica.mobileffmpeg;

public interface StatisticsCallback {
    /**
     * The body is an empty default here, while in the library apply is abstract and every callback
     * must supply it.
     */
    default void apply(Statistics statistics) {
    }
}
