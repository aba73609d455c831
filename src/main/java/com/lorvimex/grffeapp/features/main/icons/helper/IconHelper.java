package com.lorvimex.grffeapp.features.main.icons.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.lorvimex.grffeapp.utils.Utilities;

import java.io.File;
import java.util.ArrayList;

import unnamed.LauncherIcon;

public final class IconHelper {

    /**
     * Applies the icon pack to the current default launcher, through the ADW theme intent aimed
     * at that launcher.
     */
    public static void determineApply(Context context, String packageName) {
        // The ADW theme action is aimed at the default launcher only. If that launcher has no
        // activity for it, startActivity throws ActivityNotFoundException. With no default
        // launcher, setPackage(null) leaves the intent implicit.
        Intent intent = new Intent("org.adw.launcher.SET_THEME");
        intent.putExtra("org.adw.launcher.theme.NAME", packageName);
        intent.setPackage(defaultLauncher(context));
        context.startActivity(intent);
    }

    /**
     * Opens the store's search for icon packs: the store app first, its web page when nothing
     * handles that.
     */
    public static void openGooglePlay(Activity activity) {
        Utilities.openStore(activity, "market://search?q=icon%20pack&c=apps",
                "https://play.google.com/store/search?q=icon%20pack&c=apps");
    }

    /**
     * Whether the default home app is one of the given launchers.
     */
    public static Boolean isCurrentLauncherIsFromApi(Context context, ArrayList<LauncherIcon> launchers) {
        // current is null when nothing resolves, and then no launcher matches, so the result is
        // false.
        String current = defaultLauncher(context);
        for (LauncherIcon launcher : launchers) {
            if (launcher.getPackageId().equals(current)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The drawable scaled to the launcher icon size.
     */
    public static Drawable resizeImage(Context context, Drawable image) {
        // The system's launcher icon size, in pixels.
        int size = context.getResources().getDimensionPixelSize(android.R.dimen.app_icon_size);
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // This sets the bounds of the caller's drawable itself.
        image.setBounds(0, 0, size, size);
        image.draw(canvas);
        return new BitmapDrawable(context.getResources(), bitmap);
    }

    /**
     * A view intent of the file as "Image" or "Video"; null when nothing opens it.
     */
    public static Intent openImageOrVideo(File file, Context context, String type) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Any type other than exactly "Image" is treated as video.
        intent.setDataAndType(Uri.fromFile(file), type.equals("Image") ? "image/*" : "video/*");
        return context.getPackageManager().resolveActivity(intent, 0) == null ? null : intent;
    }

    private static String defaultLauncher(Context context) {
        Intent home = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME);
        ResolveInfo info = context.getPackageManager().resolveActivity(home, PackageManager.MATCH_DEFAULT_ONLY);
        // null when no home activity resolves.
        return info == null || info.activityInfo == null ? null : info.activityInfo.packageName;
    }
}
