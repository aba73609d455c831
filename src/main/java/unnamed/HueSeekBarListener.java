package unnamed;

/**
 * The hue slider: its value goes to the selected effect.
 */
public final class HueSeekBarListener implements un.OnValueChangeListener {
    private final WallpaperDetailsFragment fragment;

    public HueSeekBarListener(WallpaperDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onValueChanged(int value) {
        // The value goes to whichever effect is selected at that moment, not always the hue.
        WallpaperDetailsFragment.updateEffectValue(fragment, fragment.selectedEffect, value);
    }
}
