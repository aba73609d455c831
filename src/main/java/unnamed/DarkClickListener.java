/*
 * Selects effect 4 through the shared effect-selection listener.
 */
package unnamed;

public final class DarkClickListener extends SelectEffectClickListener {
    public DarkClickListener(WallpaperDetailsFragment fragment) {
        super(fragment, 4);
    }
}
