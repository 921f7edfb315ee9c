// Stand-in for mobile-ffmpeg's FFmpeg (not served here): executeAsync numbers each run from the execution id counter and starts it on the thread pool.
package com.arthenica.mobileffmpeg;

import android.os.AsyncTask;

import java.util.concurrent.atomic.AtomicLong;

public class FFmpeg {
    private static final AtomicLong executionIdCounter = new AtomicLong();

    public static long executeAsync(String[] arguments, ExecuteCallback executeCallback) {
        long executionId = executionIdCounter.incrementAndGet();
        new AsyncFFmpegExecuteTask(executionId, arguments, executeCallback).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        return executionId;
    }
}
