package unnamed;

import android.view.View;

import java.io.File;

/**
 * Sets the wallpaper for a target (0 home, 1 lock, 2 both): the last saved effect when there is
 * one, else the downloaded file, with the target's progress shown meanwhile.
 */
abstract class SetTargetClickListener implements View.OnClickListener {
    private final WallpaperDetailsFragment fragment;
    private final int target;

    SetTargetClickListener(WallpaperDetailsFragment fragment, int target) {
        this.fragment = fragment;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        // The newest saved effect, the history's last entry, wins over the download and is set at
        // once, with no progress shown.
        if (!fragment.bitmapHistory.isEmpty()) {
            fragment.setWallpaperBitmap(fragment.bitmapHistory.get(fragment.bitmapHistory.size() - 1), target);
            return;
        }
        view.setVisibility(View.GONE);
        (target == 0 ? fragment.homeProgress : target == 1 ? fragment.lockProgress : fragment.bothProgress)
                .setVisibility(View.VISIBLE);
        // Marks this wallpaper's id as being set.
        fragment.repository.updateLoadingState(fragment._wallpaper.getId(), Boolean.TRUE);
        // Checked before startDownload, so it tells whether the file was there before this click.
        fragment.keepDownloadedFile = new File(fragment.directoryPath, fragment.fileName).exists();
        fragment.startDownload(target);
    }
}
