/*
 * Hands the delete click to the fragment's resetEffects. The listener itself holds only the
 * fragment reference.
 */
package unnamed;

import android.view.View;

public final class DeleteEffectClickListener implements View.OnClickListener {
    private final WallpaperDetailsFragment fragment;

    public DeleteEffectClickListener(WallpaperDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.resetEffects();
    }
}
