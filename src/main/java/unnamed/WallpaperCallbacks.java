package unnamed;

/**
 * What WallpaperRepository tells the details screen.
 */
public interface WallpaperCallbacks {
    /**
     * fav is the state just asked for, passed only after the server answers true.
     */
    void updateFavoriteIcon(Boolean fav);
}
