package com.lorvimex.grffeapp.utils.blurHelper;

import android.graphics.Bitmap;

/**
 * A box blur of a bitmap, in two passes (rows, then columns).
 */
public class BlurHelper {

    /**
     * A blurred copy of the bitmap; radius 0 gives a plain copy.
     */
    public Bitmap blur(Bitmap source, int radius) {
        // The source is untouched. The copy is always ARGB_8888 and mutable, which setPixels
        // needs.
        Bitmap result = source.copy(Bitmap.Config.ARGB_8888, true);
        if (radius < 1) {
            return result;
        }
        int width = result.getWidth();
        int height = result.getHeight();
        int[] pixels = new int[width * height];
        result.getPixels(pixels, 0, width, 0, 0, width, height);
        int[] transposed = new int[pixels.length];
        blurRows(pixels, transposed, width, height, radius);
        // The second pass transposes back, so pixels is in row order again.
        blurRows(transposed, pixels, height, width, radius);
        result.setPixels(pixels, 0, width, 0, 0, width, height);
        return result;
    }

    /**
     * Averages each pixel with its neighbours within the radius along its row (edges repeated),
     * writing the result transposed, so that a second call blurs the columns.
     */
    private static void blurRows(int[] in, int[] out, int width, int height, int radius) {
        // For radius 2 the window is 5 pixels, and each sum is divided by 5.
        int window = radius * 2 + 1;
        for (int y = 0; y < height; y++) {
            int row = y * width;
            int a = 0, r = 0, g = 0, b = 0;
            for (int i = -radius; i <= radius; i++) {
                // Clamped indexes repeat the edge pixel for offsets outside the row.
                int pixel = in[row + Math.min(Math.max(i, 0), width - 1)];
                // The unsigned shift keeps alpha in 0..255 instead of going negative.
                a += pixel >>> 24;
                r += (pixel >> 16) & 0xff;
                g += (pixel >> 8) & 0xff;
                b += pixel & 0xff;
            }
            for (int x = 0; x < width; x++) {
                out[x * height + y] = (a / window) << 24 | (r / window) << 16 | (g / window) << 8 | (b / window);
                // This slides the window one pixel, dropping its leftmost pixel and adding the
                // next, clamped at both edges.
                int leaving = in[row + Math.max(x - radius, 0)];
                int entering = in[row + Math.min(x + radius + 1, width - 1)];
                a += (entering >>> 24) - (leaving >>> 24);
                r += ((entering >> 16) & 0xff) - ((leaving >> 16) & 0xff);
                g += ((entering >> 8) & 0xff) - ((leaving >> 8) & 0xff);
                b += (entering & 0xff) - (leaving & 0xff);
            }
        }
    }
}
