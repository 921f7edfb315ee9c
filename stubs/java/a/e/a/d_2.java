// Stand-in for mobile-ffmpeg's FFmpeg (not served here): the execution id counter.
package a.e.a;

import java.util.concurrent.atomic.AtomicLong;

public class d_2 {
    public static final AtomicLong a = new AtomicLong();
}
