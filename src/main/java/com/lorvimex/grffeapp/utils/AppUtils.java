package com.lorvimex.grffeapp.utils;

import android.app.Activity;

import com.grffe.app.R;

import java.util.ArrayList;

import unnamed.ApiCall;
import unnamed.LauncherIcon;

public final class AppUtils {

    /**
     * The error's message (for an HTTP error, the server's), or the generic error text.
     */
    public static String getThrowableErrorMsg(Throwable error) {
        String message = error.getMessage();
        // Depends on MyApplication.getInstance(), which is null until the application's onCreate
        // has run.
        return message != null ? message : MyApplication.getInstance().getString(R.string.error);
    }

    /**
     * The HTTP code of an answer outside 2xx; 0 when no answer came.
     */
    public static int getErrorCode(Throwable error) {
        // Any error other than an HttpError gives 0.
        return error instanceof ApiCall.HttpError ? ((ApiCall.HttpError) error).code : 0;
    }

    /**
     * Whether one of the given launchers is installed.
     */
    public static Boolean checkIfThereIsInstalledLauncher(Activity activity, ArrayList<LauncherIcon> launchers) {
        return countInstalled(activity, launchers) > 0;
    }

    /**
     * Whether more than two of the given launchers are installed.
     */
    public static boolean checkIfThereIsMoreThanTwoLaunchersInstalled(Activity activity, ArrayList<LauncherIcon> launchers) {
        // More than two means three or more. A launcher listed twice is counted twice.
        return countInstalled(activity, launchers) > 2;
    }

    private static int countInstalled(Activity activity, ArrayList<LauncherIcon> launchers) {
        int installed = 0;
        for (LauncherIcon launcher : launchers) {
            if (Utilities.isPackageInstalled(launcher.getPackageId(), activity.getPackageManager())) {
                installed++;
            }
        }
        return installed;
    }
}
