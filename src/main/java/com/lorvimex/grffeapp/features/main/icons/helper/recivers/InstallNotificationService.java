/*
 * Between its first start command and its destruction, a receiver registered in code listens for
 * package additions. For each one it posts a notification titled with the app's label.
 * START_STICKY has the system restart it after it is killed, and the new instance registers the
 * receiver again.
 */
package com.lorvimex.grffeapp.features.main.icons.helper.recivers;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

/**
 * While it runs, a package installed is told in a notification naming the app.
 */
public class InstallNotificationService extends Service {
    private static final String CHANNEL_ID = "installs";
    private BroadcastReceiver receiver;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Repeated start commands reuse the existing receiver, so each install is notified once.
        if (receiver == null) {
            receiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent packageIntent) {
                    if (packageIntent.getData() != null) {
                        // The scheme-specific part of package:NAME is the package name.
                        notifyInstalled(packageIntent.getData().getSchemeSpecificPart());
                    }
                }
            };
            IntentFilter filter = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
            // ACTION_PACKAGE_ADDED carries a package: URI, and without this scheme the filter
            // would match none of them.
            filter.addDataScheme("package");
            registerReceiver(receiver, filter);
        }
        return START_STICKY;
    }

    private void notifyInstalled(String packageName) {
        PackageManager packageManager = getPackageManager();
        CharSequence name = packageName;
        // Falls back to the package name when the label can't be read.
        try {
            name = packageManager.getApplicationLabel(packageManager.getApplicationInfo(packageName, 0));
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Installs", NotificationManager.IMPORTANCE_DEFAULT));
        }
        // The id is derived from the package name, so reinstalling the same package replaces its
        // notification rather than adding one.
        manager.notify(packageName.hashCode(), new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.stat_sys_download_done)
                .setContentTitle(name)
                .setContentText(name + " is installed")
                .build());
    }

    @Override
    public void onDestroy() {
        // Unregisters only if a start command created the receiver; unregistering one that was
        // never registered would throw.
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
