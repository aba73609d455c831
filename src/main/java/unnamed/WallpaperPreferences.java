package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The video paths that VideoLiveWallpaper plays: the current wallpaper's (stored) and the
 * picker preview's (kept in memory, as it is set without a context).
 */
public final class WallpaperPreferences {
    private static final String KEY_CURRENT = "current_wallpaper_card";
    /**
     * volatile, so a path set on one thread is seen by the thread that plays the preview.
     */
    private static volatile String previewWallpaper;

    public static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences("wallpaper_preferences", Context.MODE_PRIVATE);
    }

    public static void setCurrentWallpaperCard(Context context, String path) {
        // apply writes to disk later, but reads in this process see the new path at once.
        getPreferences(context).edit().putString(KEY_CURRENT, path).apply();
    }

    public static String getCurrentWallpaperCard(Context context) {
        // null when no wallpaper has been stored.
        return getPreferences(context).getString(KEY_CURRENT, null);
    }

    public static void setPreviewWallpaper(String path) {
        previewWallpaper = path;
    }

    public static String getPreviewWallpaper() {
        return previewWallpaper;
    }
}
