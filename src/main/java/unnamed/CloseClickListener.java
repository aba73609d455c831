/*
 * Routes the close button through the host activity's back press rather than finishing the
 * activity directly. While the fragment has no activity, the click does nothing.
 */
package unnamed;

import android.view.View;

/**
 * Leaves the details screen.
 */
public final class CloseClickListener implements View.OnClickListener {
    private final WallpaperDetailsFragment fragment;

    public CloseClickListener(WallpaperDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        if (fragment.getActivity() != null) {
            fragment.getActivity().onBackPressed();
        }
    }
}
