/*
 * Starts a download with mode 3, the mode DownloadStateListener treats as a plain download.
 */
package unnamed;

import android.view.View;

public final class DownloadClickListener implements View.OnClickListener {
    private final WallpaperDetailsFragment fragment;

    public DownloadClickListener(WallpaperDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.startDownload(3);
    }
}
