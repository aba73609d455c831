/*
 * Calls the fragment's setVideoState with true when the effects button is clicked. The listener
 * keeps only the fragment reference.
 */
package unnamed;

import android.view.View;

public final class EffectsClickListener implements View.OnClickListener {
    private final WallpaperDetailsFragment fragment;

    public EffectsClickListener(WallpaperDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.setVideoState(true);
    }
}
