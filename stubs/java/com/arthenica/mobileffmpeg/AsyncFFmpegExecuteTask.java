// Stand-in for mobile-ffmpeg's AsyncFFmpegExecuteTask (not served here): runs Debian's ffmpeg -y with the same arguments.
package com.arthenica.mobileffmpeg;

import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AsyncFFmpegExecuteTask extends AsyncTask<Void, Void, Integer> {
    private static final Pattern TIME = Pattern.compile("time=(\\d+):(\\d+):(\\d+)\\.(\\d+)");
    private final long executionId;
    private final String[] arguments;
    private final ExecuteCallback callback;

    public AsyncFFmpegExecuteTask(long executionId, String[] arguments, ExecuteCallback callback) {
        this.executionId = executionId;
        this.arguments = arguments;
        this.callback = callback;
    }

    @Override
    protected Integer doInBackground(Void... unused) {
        // Prepends -y, which the library does not add, so an existing output file is overwritten
        // without asking.
        List<String> command = new ArrayList<>(Arrays.asList("ffmpeg", "-y"));
        command.addAll(Arrays.asList(arguments));
        try {
            Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
            Scanner output = new Scanner(process.getInputStream()).useDelimiter("[\r\n]+");
            while (output.hasNext()) {
                Matcher time = TIME.matcher(output.next());
                if (time.find() && Config.statisticsCallback != null) {
                    Statistics statistics = new Statistics();
                    // Only time is filled here, e.g. time=00:01:02.50 gives 62500 ms; the
                    // library's statistics also carry frame, size, bitrate and speed.
                    statistics.time = ((Integer.parseInt(time.group(1)) * 60 + Integer.parseInt(time.group(2))) * 60
                            + Integer.parseInt(time.group(3))) * 1000 + Integer.parseInt(time.group(4)) * 10;
                    Config.statisticsCallback.apply(statistics);
                }
            }
            return process.waitFor();
        } catch (Exception e) {
            e.printStackTrace();
            return 1;
        }
    }

    @Override
    protected void onPostExecute(Integer returnCode) {
        callback.apply(executionId, returnCode);
    }
}
