package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Turns the system's package broadcasts into the app's: "insertlist" for an added package,
 * "updatelist" for a removed one, with extras pkgName and isInstall.
 */
public class PackageReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // A package broadcast without data has no package name to pass on.
        if (intent.getData() == null) {
            return;
        }
        boolean isInstall = Intent.ACTION_PACKAGE_ADDED.equals(intent.getAction());
        if (!isInstall && !Intent.ACTION_PACKAGE_REMOVED.equals(intent.getAction())) {
            return;
        }
        // setPackage keeps the new broadcast inside this app. For "package:com.example.x" the
        // scheme-specific part is the bare package name.
        Intent update = new Intent(isInstall ? "insertlist" : "updatelist");
        update.setPackage(context.getPackageName());
        update.putExtra("pkgName", intent.getData().getSchemeSpecificPart());
        update.putExtra("isInstall", isInstall);
        context.sendBroadcast(update);
    }
}
