package unnamed;

import android.view.View;

import com.grffe.app.R;

/**
 * Selects an effect (1 blur, 2 hue, 3 saturation, 4 vignette): its button highlighted, its slider
 * shown with the effect's range and value.
 */
abstract class SelectEffectClickListener implements View.OnClickListener {
    private final WallpaperDetailsFragment fragment;
    private final int effect;

    SelectEffectClickListener(WallpaperDetailsFragment fragment, int effect) {
        this.fragment = fragment;
        this.effect = effect;
    }

    @Override
    public void onClick(View view) {
        ActivityDetailsBinding binding = fragment.binding;
        fragment.selectedEffect = effect;
        // Background 0 clears it, so only the chosen effect stays highlighted.
        binding.llBlur.setBackgroundResource(effect == 1 ? R.drawable.bg_effect_selected : 0);
        binding.llHue.setBackgroundResource(effect == 2 ? R.drawable.bg_effect_selected : 0);
        binding.llGray.setBackgroundResource(effect == 3 ? R.drawable.bg_effect_selected : 0);
        binding.llDark.setBackgroundResource(effect == 4 ? R.drawable.bg_effect_selected : 0);
        binding.llSeekBar.setVisibility(View.VISIBLE);
        // Hue has its own slider; blur, saturation and vignette share seekbarRadius.
        binding.hueSeekBar.setVisibility(effect == 2 ? View.VISIBLE : View.GONE);
        binding.ivEmptyHue.setVisibility(effect == 2 ? View.VISIBLE : View.GONE);
        binding.seekbarRadius.setVisibility(effect == 2 ? View.GONE : View.VISIBLE);
        if (effect == 2) {
            binding.hueSeekBar.setProgress(fragment.hueAngle);
        } else {
            // read before the new range, which may clamp the slider and so move the value
            int value = effect == 1 ? fragment.blurRadius
                    : effect == 3 ? 127 - (int) fragment.saturation : fragment.vignetteStrength;
            // Saturation's range is 0..127, the others' 0..100. Saturation shows inverted: 27
            // gives 127 - 27 = 100, and so does 27.9, as the cast truncates.
            binding.seekbarRadius.setMax(effect == 3 ? 127 : 100);
            binding.seekbarRadius.setProgress(value);
        }
    }
}
