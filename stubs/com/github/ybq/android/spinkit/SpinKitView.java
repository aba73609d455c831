/*
 * Stand-in for the SpinKit library's SpinKitView: a plain ProgressBar (the code casts it to one
 * and gives it its sprite through setIndeterminateDrawable).
 */
package com.github.ybq.android.spinkit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class SpinKitView extends ProgressBar {
    public SpinKitView(Context context) {
        this(context, null);
    }

    public SpinKitView(Context context, AttributeSet attrs) {
        // Reads no style attributes, unlike SpinKit, which builds its sprite here.
        super(context, attrs);
    }
}
