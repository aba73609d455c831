/*
 * Selects effect 2 through the shared effect-selection listener.
 */
package unnamed;

public final class HueClickListener extends SelectEffectClickListener {
    public HueClickListener(WallpaperDetailsFragment fragment) {
        super(fragment, 2);
    }
}
