/*
 * Both callbacks return at once when the fragment is no longer added, because they use its
 * context, binding and views. On completion, mode 3 broadcasts the saved file's path locally.
 * Other modes send images to setWallpaperFromFile and videos to applyCurrentWallpaper. On error,
 * the action rows come back, all three progress views are hidden, the wallpaper's loading flag is
 * cleared in the repository, and the reason is shown as a toast.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * The end of a details-screen download. Modes 0 home, 1 lock and 2 both set the file (a video
 * through the live wallpaper); mode 3, a plain download, tells the screen's "progress_update"
 * receiver.
 */
public final class DownloadStateListener implements DownloadListener {
    private final WallpaperDetailsFragment fragment;
    private final int mode;

    public DownloadStateListener(WallpaperDetailsFragment fragment, int mode) {
        this.fragment = fragment;
        this.mode = mode;
    }

    @Override
    public void onDownloadComplete() {
        if (!fragment.isAdded()) {
            return;
        }
        if (mode == 3) {
            Intent intent = new Intent("progress_update");
            intent.putExtra("downloadComplete", true);
            // The directory and file name are joined with the platform separator; for example,
            // directory d and name a.jpg give d/a.jpg.
            intent.putExtra("filePath", fragment.directoryPath + File.separator + fragment.fileName);
            LocalBroadcastManager.getInstance(fragment.requireContext()).sendBroadcast(intent);
        } else if (fragment.isImage) {
            try {
                WallpaperDetailsFragment.setWallpaperFromFile(fragment, mode);
            } catch (FileNotFoundException e) {
                // A missing file reuses onError, so the screen resets exactly as it does after a
                // failed download.
                onError(e.getMessage());
            }
        } else {
            WallpaperDetailsFragment.applyCurrentWallpaper(fragment);
        }
    }

    @Override
    public void onError(String reason) {
        if (!fragment.isAdded()) {
            return;
        }
        if (fragment.isImage) {
            // Only images get their Home and Lock rows back; a video gets just the Both row.
            fragment.binding.detailsLlActionHome.setVisibility(View.VISIBLE);
            fragment.binding.detailsLlActionLock.setVisibility(View.VISIBLE);
        }
        fragment.binding.detailsLlActionBoth.setVisibility(View.VISIBLE);
        fragment.homeProgress.setVisibility(View.GONE);
        fragment.lockProgress.setVisibility(View.GONE);
        fragment.bothProgress.setVisibility(View.GONE);
        fragment.repository.updateLoadingState(fragment._wallpaper.getId(), Boolean.FALSE);
        Toast.makeText(fragment.getActivity(), reason, Toast.LENGTH_SHORT).show();
    }
}
