/*
 * Each execute runs three steps. onPreExecute tells the listener it started. doInBackground looks
 * up each package name and replaces the IPOBJ rows. onPostExecute then reports failure, empty data
 * or data. setContext has to be called before execute, because every step uses the fields it sets.
 */
package com.lorvimex.grffeapp.features.main.icons.helper;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;

import com.lorvimex.grffeapp.dao.IPObjDao;

import java.util.ArrayList;
import java.util.List;

import unnamed.IPObj;

/**
 * Finds which of the given packages are installed and stores them, with their labels, in place of
 * the last scan.
 */
public class LoadInstalledAppList extends AsyncTask<Void, Void, List<IPObj>> {
    /**
     * When true, the result is reloaded from the table with loadAll; when false, it is the list
     * just built.
     */
    private boolean getFinalObj;
    private PackageManager packageManager;
    private IPObjDao dao;
    private Listener listener;
    private ArrayList<String> pkgNames;
    private String error;

    public LoadInstalledAppList setContext(boolean getFinalObj, Activity activity, IPObjDao dao, Listener listener,
                                           ArrayList<String> pkgNames) {
        this.getFinalObj = getFinalObj;
        this.packageManager = activity.getPackageManager();
        this.dao = dao;
        this.listener = listener;
        this.pkgNames = pkgNames;
        return this;
    }

    @Override
    protected void onPreExecute() {
        listener.onStart();
    }

    @Override
    protected List<IPObj> doInBackground(Void... voids) {
        try {
            List<IPObj> installed = new ArrayList<>();
            for (String pkgName : pkgNames) {
                try {
                    // Throws NameNotFoundException for a package that is not installed, which
                    // drops only that name.
                    ApplicationInfo info = packageManager.getApplicationInfo(pkgName, 0);
                    installed.add(new IPObj(null, pkgName, String.valueOf(packageManager.getApplicationLabel(info))));
                } catch (PackageManager.NameNotFoundException notInstalled) {
                    // not installed: not listed
                }
            }
            // Old rows are deleted before the new ones are written, so the table ends up holding
            // this scan alone.
            dao.deleteAll();
            dao.insertInTx(installed);
            return getFinalObj ? dao.loadAll() : installed;
        } catch (RuntimeException e) {
            error = String.valueOf(e.getMessage());
            return null;
        }
    }

    @Override
    protected void onPostExecute(List<IPObj> list) {
        if (list == null) {
            listener.onFail(error);
        } else if (list.isEmpty()) {
            listener.onSuccessEmptyData();
        } else {
            listener.onSuccessWithData(list);
        }
    }

    public interface Listener {
        void onStart();

        void onSuccessWithData(List<IPObj> list);

        void onFail(String err);

        void onSuccessEmptyData();
    }
}
