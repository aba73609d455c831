/*
 * Selects effect 1 through the shared effect-selection listener.
 */
package unnamed;

public final class BlurClickListener extends SelectEffectClickListener {
    public BlurClickListener(WallpaperDetailsFragment fragment) {
        super(fragment, 1);
    }
}
