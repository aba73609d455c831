package unnamed;

/**
 * A wallpaper as the image endpoints list it.
 */
public class ImageItem extends WallpaperModel {
}
