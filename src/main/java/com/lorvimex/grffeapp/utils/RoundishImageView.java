/*
 * Rounds the image's corners by clipping the view to a rounded-rect outline, leaving the bitmap
 * itself unchanged.
 */
package com.lorvimex.grffeapp.utils;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An ImageView with rounded corners.
 */
public class RoundishImageView extends AppCompatImageView {
    private static final float CORNER_RADIUS_DP = 12f;

    public RoundishImageView(Context context) {
        this(context, null);
    }

    public RoundishImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 12 dp converted to pixels, e.g. 36 px at density 3.
        final float radius = CORNER_RADIUS_DP * context.getResources().getDisplayMetrics().density;
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // Recomputed from the current size at each outline query, so the corners follow
                // resizes.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        setClipToOutline(true);
    }
}
