package unnamed;

import android.view.View;

/**
 * Case 1, the back button: out of the effects toolbar, or else out of the set-wallpaper actions.
 */
public final class MultiActionClickListener implements View.OnClickListener {
    private final int action;
    private final WallpaperDetailsFragment fragment;

    public MultiActionClickListener(int action, WallpaperDetailsFragment fragment) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 1:
                // isWallpaperSet decides what the back press closes: while it is true, only the
                // video state goes off and the filter panel stays as it is.
                if (fragment.isWallpaperSet) {
                    fragment.setVideoState(false);
                } else {
                    fragment.setFilterVisible(false);
                }
                break;
            default:
                break;
        }
    }
}
