/*
 * The filter panel's back button only ever hides the panel, through setFilterVisible(false); it
 * never shows it.
 */
package unnamed;

import android.view.View;

public final class FilterBackClickListener implements View.OnClickListener {
    private final WallpaperDetailsFragment fragment;

    public FilterBackClickListener(WallpaperDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.setFilterVisible(false);
    }
}
