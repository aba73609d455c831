/*
 * Passes target 2, which DownloadStateListener handles as both screens.
 */
package unnamed;

public final class BothActionClickListener extends SetTargetClickListener {
    public BothActionClickListener(WallpaperDetailsFragment fragment) {
        super(fragment, 2);
    }
}
