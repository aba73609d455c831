/*
 * Connects the icon-pack view to ImageRepository, and each call requests one page. On an answer it
 * hides progress and gives the view the packs with the total page count. On a failure it shows the
 * message as a toast. Page 1 shows progress first and also passes the launchers, with whether any
 * of them is installed.
 */
package com.lorvimex.grffeapp.features.main.icons.presenter;

import android.app.Activity;
import android.widget.Toast;

import com.lorvimex.grffeapp.network.feature.ImageRepository;
import com.lorvimex.grffeapp.utils.AppUtils;

import java.util.ArrayList;

import unnamed.ApiIcon;
import unnamed.IconPacksView;
import unnamed.IconsAndLaunchersListener;
import unnamed.LauncherIcon;
import unnamed.RequestParams;

public class IconPacksPresenter {
    private final Activity activity;
    private final IconPacksView view;
    private final ImageRepository repository = new ImageRepository();

    public IconPacksPresenter(Activity activity, IconPacksView view) {
        this.activity = activity;
        this.view = view;
    }

    /**
     * Loads a page of icon packs (the first one with the progress shown and the launchers).
     */
    public void getIconsAndLaunchers(int page) {
        if (page == 1) {
            view.showProgress();
        }
        RequestParams<String, Object> params = new RequestParams<>();
        // Pages count from 1, the value that triggers first-page handling.
        params.put("page", page);
        repository.getIconsAndLaunchers(params, new IconsAndLaunchersListener<ArrayList<LauncherIcon>, ArrayList<ApiIcon>>() {
            @Override
            public void onSuccess(ArrayList<LauncherIcon> launchers, int totalPages, ArrayList<ApiIcon> iconPacks, String message) {
                view.hideProgress();
                view.setDataInAdapter(totalPages, iconPacks);
                // The launcher list and its installed check go out only with the first page, not
                // with later pages.
                if (page == 1) {
                    view.setLaunchersData(launchers, AppUtils.checkIfThereIsInstalledLauncher(activity, launchers));
                }
            }

            @Override
            public void onFail(String message, int code) {
                view.hideProgress();
                Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
