/*
 * A click listener that opens the set-wallpaper actions by making the fragment's filter panel
 * visible. The back button's MultiActionClickListener hides that panel again.
 */
package unnamed;

import android.view.View;

public final class SetWallpaperClickListener implements View.OnClickListener {
    private final WallpaperDetailsFragment fragment;

    public SetWallpaperClickListener(WallpaperDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.setFilterVisible(true);
    }
}
