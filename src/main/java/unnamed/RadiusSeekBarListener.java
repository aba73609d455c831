package unnamed;

import android.widget.SeekBar;

/**
 * The slider of blur, saturation and vignette: its value goes to the selected effect.
 */
public final class RadiusSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    private final WallpaperDetailsFragment fragment;

    public RadiusSeekBarListener(WallpaperDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // fromUser is not checked, so the setProgress calls in SelectEffectClickListener also pass
        // the shown value to the effect.
        WallpaperDetailsFragment.updateEffectValue(fragment, fragment.selectedEffect, progress);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
