/*
 * Puts the hue slider back to progress 0 through the fragment's binding, so the binding must exist
 * when the click arrives.
 */
package unnamed;

import android.view.View;

public final class EmptyHueClickListener implements View.OnClickListener {
    private final WallpaperDetailsFragment fragment;

    public EmptyHueClickListener(WallpaperDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.binding.hueSeekBar.setProgress(0);
    }
}
