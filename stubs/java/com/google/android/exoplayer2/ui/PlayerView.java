// Stand-in for ExoPlayer's PlayerView (2.9-era API, not served here): a plain frame holding its player, rendering nothing.
package com.google.android.exoplayer2.ui;

import com.google.android.exoplayer2.Player;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class PlayerView extends FrameLayout {
    public Player player;

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only stores the player; the library's view also attaches its video surface and controls.
     */
    public void setPlayer(Player player) {
        this.player = player;
    }
}
