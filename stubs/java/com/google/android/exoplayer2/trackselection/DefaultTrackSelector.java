// Stand-in for ExoPlayer's DefaultTrackSelector (2.9-era API, not served here).
package com.google.android.exoplayer2.trackselection;

import a.m.b.a.q0.a_2;
import a.m.b.a.q0.g_2;

public class DefaultTrackSelector extends g_2 {
    public DefaultTrackSelector(a_2.a_3 trackSelectionFactory) {
    }
}
