/*
 * Checks that the download service fetches a file from the stub server to a requested path and
 * announces completion with a local broadcast. A receiver for the progress action is registered
 * first. The service is then started through Robolectric with an intent that carries the URL, the
 * target path and display details. Api.await pumps the main looper until a broadcast arrives, and
 * the saved file is compared byte for byte with the stub's source copy.
 */
package com.lorvimex.grffeapp.features.main.icons.downloader;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static testsupport.Api.await;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import testsupport.Api;

@RunWith(RobolectricTestRunner.class)
public class BackgroundNotificationServiceTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void downloadsAndBroadcastsCompletion() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        List<Intent> received = new ArrayList<>();
        // Registered before the service starts so that no broadcast sent during the download is
        // missed. Intents are collected in arrival order, and only the first one is checked.
        LocalBroadcastManager.getInstance(context).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                received.add(intent);
            }
        }, new IntentFilter("progress_update"));
        // The target sits in a subfolder that does not exist yet under the temporary root, so the
        // download has to succeed without that folder already being there.
        String path = new File(tmp.getRoot(), "Themes Wallpapers/pack_ICON_PACK.apk").getPath();
        Intent intent = new Intent(context, BackgroundNotificationService.class)
                .putExtra("url", Api.useServer() + "uploads/iconpack.apk")
                .putExtra("filePathName", path)
                .putExtra("nameToShow", "Pack")
                .putExtra("packageName", "pack")
                .putExtra("fileType", "apk");
        Robolectric.buildService(BackgroundNotificationService.class, intent).create().startCommand(0, 1);

        // Broadcasts are delivered only while the main looper runs, so this idles the looper
        // between checks and fails with "timed out" after about ten seconds.
        await(() -> !received.isEmpty());
        assertTrue(received.get(0).getBooleanExtra("downloadComplete", false));
        assertEquals(path, received.get(0).getStringExtra("filePath"));
        assertArrayEquals(Files.readAllBytes(new File("stubs/server/uploads/iconpack.apk").toPath()),
                Files.readAllBytes(new File(path).toPath()));
    }
}
