package com.lorvimex.grffeapp.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.github.ybq.android.spinkit.SpinKitView;

import unnamed.RetrofitModel;

public final class Utilities {

    /**
     * Loads the image into the view, with the progress shown until it is in (or has failed).
     */
    public static void setImgWithProgress(Context context, String url, ImageView imageView, SpinKitView progress) {
        // Shown on every call, including when a recycled row is bound again.
        progress.setVisibility(View.VISIBLE);
        Glide.with(context).load(url).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                progress.setVisibility(View.GONE);
                // Returning false lets Glide go on to update the target itself.
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target,
                                           DataSource dataSource, boolean isFirstResource) {
                progress.setVisibility(View.GONE);
                return false;
            }
        }).into(imageView);
    }

    /**
     * The full URL of a path under the API's base URL.
     */
    public static String getImageUrl(String path) {
        return RetrofitModel.getBaseUrl() + path;
    }

    public static boolean isPackageInstalled(String packageName, PackageManager packageManager) {
        try {
            // With flags 0 this only tests whether the package is installed.
            packageManager.getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Opens the store page of the package: the store app first, its web page when nothing handles
     * that.
     */
    public static void openPlay(Context context, String packageName) {
        openStore(context, "market://details?id=" + packageName,
                "https://play.google.com/store/apps/details?id=" + packageName);
    }

    /**
     * Opens the store's URI, or the web URI when nothing handles the store's.
     */
    public static void openStore(Context context, String marketUri, String webUri) {
        // The market URI is tried first. If nothing handles the web URI either, the second
        // startActivity throws.
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(marketUri)));
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(webUri)));
        }
    }

    /**
     * Asks the system to uninstall the package.
     */
    public static void uninstall(Context context, String packageName) {
        // ACTION_DELETE expects a "package:" URI naming the package.
        context.startActivity(new Intent(Intent.ACTION_DELETE, Uri.parse("package:" + packageName)));
    }
}
