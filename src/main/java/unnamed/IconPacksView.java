package unnamed;

import java.util.ArrayList;

/**
 * The icon-pack screen as its presenter drives it.
 */
public interface IconPacksView {
    void showProgress();

    void hideProgress();

    void loadFirstPage();

    void setDataInAdapter(int totalPages, ArrayList<ApiIcon> icons);

    /**
     * isInstalled is a boxed Boolean, so it can be null.
     */
    void setLaunchersData(ArrayList<LauncherIcon> launchers, Boolean isInstalled);
}
