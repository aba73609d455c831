/*
 * Toggles the favourite by sending the negation of the wallpaper's current getFav() to the
 * repository. The wallpaper object is not changed here.
 */
package unnamed;

import android.view.View;

public final class FavoriteClickListener implements View.OnClickListener {
    private final WallpaperDetailsFragment fragment;

    public FavoriteClickListener(WallpaperDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.repository.setFavorite(fragment._wallpaper, !fragment._wallpaper.getFav());
    }
}
