/*
 * Adds or removes fake packages in Robolectric's package manager, so that screens querying
 * installed apps see them. install gives each package an application info named after the package
 * and a red colour drawable as its icon, so code that loads app icons gets a drawable. Removal
 * takes effect only in the package manager and sends no broadcast.
 */
package testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

/**
 * Installs and removes packages in Robolectric's package manager.
 */
public final class Apps {
    public static void install(Context context, String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.name = packageName;
        shadowOf(context.getPackageManager()).installPackage(info);
        shadowOf(context.getPackageManager()).setApplicationIcon(packageName, new ColorDrawable(Color.RED));
    }

    public static void remove(Context context, String packageName) {
        shadowOf(context.getPackageManager()).removePackage(packageName);
    }
}
