// Stand-in for mobile-ffmpeg's Config (not served here): the statistics callback.
package com.arthenica.mobileffmpeg;

import a.e.a.i_2;

public class Config {
    public static i_2 b;
}
