package unnamed;

import android.app.WallpaperManager;
import android.graphics.Bitmap;

import java.io.IOException;

/**
 * Sets the bitmap as the lock screen's wallpaper only.
 */
public final class LockWallpaperSetter {
    public static void apply(WallpaperManager wallpaperManager, Bitmap bitmap) throws IOException {
        // A null crop hint means the whole bitmap; this overload needs API 24.
        wallpaperManager.setBitmap(bitmap, null, true, WallpaperManager.FLAG_LOCK);
    }
}
