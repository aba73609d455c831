/*
 * Selects effect 3 through the shared effect-selection listener.
 */
package unnamed;

public final class GrayClickListener extends SelectEffectClickListener {
    public GrayClickListener(WallpaperDetailsFragment fragment) {
        super(fragment, 3);
    }
}
