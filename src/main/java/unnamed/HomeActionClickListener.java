/*
 * Passes target 0, which DownloadStateListener handles as the home screen.
 */
package unnamed;

public final class HomeActionClickListener extends SetTargetClickListener {
    public HomeActionClickListener(WallpaperDetailsFragment fragment) {
        super(fragment, 0);
    }
}
