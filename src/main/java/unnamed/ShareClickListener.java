/*
 * A click handler that shares a text link, built from the current base URL and the wallpaper's
 * url, as an ACTION_SEND intent.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

/**
 * Shares the wallpaper's link through the system chooser.
 */
public final class ShareClickListener implements View.OnClickListener {
    private final WallpaperDetailsFragment fragment;

    public ShareClickListener(WallpaperDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_TEXT, RetrofitModel.getBaseUrl() + fragment._wallpaper.getUrl());
        fragment.startActivity(Intent.createChooser(share, null));
    }
}
