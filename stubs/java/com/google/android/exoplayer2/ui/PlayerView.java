// Stand-in for ExoPlayer's PlayerView (2.9-era API, not served here): a plain frame holding its player, rendering nothing.
package com.google.android.exoplayer2.ui;

import a.m.b.a.z;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class PlayerView extends FrameLayout {
    public z player;

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPlayer(z player) {
        this.player = player;
    }
}
