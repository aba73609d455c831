/*
 * Each start command downloads one file and keeps one notification, keyed by startId, in step with
 * it: indeterminate first, then percent progress, then a done or error text. The request is built
 * from url and the parent and name of filePathName, and then queued on DownloadFileHelper. When
 * the download ends either way, the service broadcasts locally and stops itself with its own
 * startId.
 */
package com.lorvimex.grffeapp.features.main.icons.downloader;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.grffe.app.R;

import java.io.File;

import unnamed.DownloadFileHelper;
import unnamed.DownloadListener;
import unnamed.d70;
import unnamed.g70;
import unnamed.ue1;
import unnamed.ye1;

/**
 * Downloads the extra url to filePathName through the downloader, shows the progress and the
 * result in a notification, then sends the local broadcast "progress_update" with
 * downloadComplete and filePath.
 */
public class BackgroundNotificationService extends Service {
    private static final String CHANNEL_ID = "downloads";

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        final String filePathName = intent.getStringExtra("filePathName");
        final NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    getString(R.string.downloads), NotificationManager.IMPORTANCE_LOW));
        }
        final NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.stat_sys_download)
                .setContentTitle(intent.getStringExtra("nameToShow"))
                .setOnlyAlertOnce(true)
                .setProgress(100, 0, true);
        // With startId as the key, overlapping downloads each get their own notification.
        manager.notify(startId, builder.build());

        File file = new File(filePathName);
        d70 request = new d70(new g70(intent.getStringExtra("url"), file.getParent(), file.getName()));
        request.k = new ue1() {};
        request.j = new ye1() {
            // The last percent posted; -1 makes the first callback always post.
            private int shown = -1;

            @Override
            public void a(long downloadedBytes, long totalBytes) {
                // Percent from bytes, e.g. 512 of 2048 gives 25, computed in long so large files
                // don't overflow. An unknown or zero total gives 0 and keeps the bar
                // indeterminate.
                int percent = totalBytes > 0 ? (int) (downloadedBytes * 100 / totalBytes) : 0;
                // Posts only when the whole percent changes, at most 101 times per download.
                if (percent != shown) {
                    shown = percent;
                    manager.notify(startId, builder.setProgress(100, percent, totalBytes <= 0).build());
                }
            }
        };
        request.l = new DownloadListener() {
            @Override
            public void onDownloadComplete() {
                finish(true);
            }

            @Override
            public void onError(String reason) {
                finish(false);
            }

            // Both outcomes end here. The bar is removed and the icon and text switched, then the
            // broadcast carries filePath so receivers can tell downloads apart.
            private void finish(boolean complete) {
                builder.setProgress(0, 0, false)
                        .setSmallIcon(android.R.drawable.stat_sys_download_done)
                        .setContentText(getString(complete ? R.string.download_complete : R.string.error));
                manager.notify(startId, builder.build());
                Intent update = new Intent("progress_update");
                update.putExtra("downloadComplete", complete);
                update.putExtra("filePath", filePathName);
                LocalBroadcastManager.getInstance(BackgroundNotificationService.this).sendBroadcast(update);
                // Stops only if no later start command has arrived, so one download finishing
                // doesn't end others still running.
                stopSelf(startId);
            }
        };
        DownloadFileHelper.enqueue(request);
        // The system won't restart the service after killing it.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
