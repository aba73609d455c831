package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import unnamed.zh1;

/**
 * Stand-in for ExoPlayer's PlayerView: a frame that keeps the player and the resize mode it is
 * given. It draws no video.
 */
public class PlayerView extends FrameLayout {
    private zh1 player;
    private int resizeMode;

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPlayer(zh1 player) {
        // Only stored; ExoPlayer's view also attaches the player's video output.
        this.player = player;
    }

    public void setResizeMode(int resizeMode) {
        this.resizeMode = resizeMode;
    }
}
