/*
 * A deferred action for IconPacksFragment. run() dispatches on the stored action code, so the
 * fragment's work happens whenever the runnable is finally run rather than when it is built.
 */
package unnamed;

import com.lorvimex.grffeapp.features.main.icons.view.IconPacksFragment;

/**
 * Posted to the grid: case 1 adds the loading footer.
 */
public final class LoadingFooterRunnable implements Runnable {
    private final int action;
    private final IconPacksFragment fragment;

    public LoadingFooterRunnable(int action, IconPacksFragment fragment) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // Any code other than 1 falls to default and does nothing, so a wrong code fails silently.
        switch (action) {
            case 1:
                IconPacksFragment.addLoadingFooter(fragment);
                break;
            default:
                break;
        }
    }
}
