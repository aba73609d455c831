package android.app.wallpaper;

/**
 * Robolectric 4.18.1's ShadowWallpaperManager names this API 36 class, which the SDK 35 runtime
 * lacks; without it WallpaperManager cannot load in tests. An empty class is enough.
 */
public final class WallpaperDescription {
}
