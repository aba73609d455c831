/*
 * A click listener that sets the wallpaper on the lock screen only, as target 1.
 */
package unnamed;

public final class LockActionClickListener extends SetTargetClickListener {
    public LockActionClickListener(WallpaperDetailsFragment fragment) {
        super(fragment, 1);
    }
}
