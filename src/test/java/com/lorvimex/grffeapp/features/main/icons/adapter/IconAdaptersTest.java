/*
 * Robolectric tests for the icon adapters. Each test binds an adapter into a real RecyclerView
 * inside a bare activity, reads the bound row views, clicks the status areas and checks which
 * intent or service was started. The tests cover the store, custom and installed states of
 * ApiIconAdapter, applying and removing installed packs, launcher install status, package updates
 * while a loading footer is present, and IconPacksAdapter's click reporting. Apps.install controls
 * which packages count as installed, and Api.useServer supplies the server base URL.
 */
package com.lorvimex.grffeapp.features.main.icons.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.grffe.app.R;
import com.lorvimex.grffeapp.features.main.icons.downloader.BackgroundNotificationService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import testsupport.Api;
import testsupport.Apps;
import unnamed.ApiIcon;
import unnamed.InstalledIcon;
import unnamed.LauncherIcon;

@RunWith(RobolectricTestRunner.class)
public class IconAdaptersTest {
    /**
     * Both fields are rebuilt by setUp for each test. The list is the activity's only content view
     * and is reused for every adapter bound in that test.
     */
    private Activity activity;
    private RecyclerView list;

    @Before
    public void setUp() {
        // The server is configured before the activity or any adapter exists. Its returned base
        // URL is used again later to build the expected download links.
        Api.useServer();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        activity.setContentView(list);
    }

    /**
     * Sets the adapter, idles the main looper so layout and binding actually run, and then returns
     * the row at the given position. This throws a NullPointerException if that row was not laid
     * out.
     */
    private View item(RecyclerView.Adapter<?> adapter, int position) {
        list.setAdapter(adapter);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View item, int id) {
        return ((TextView) item.findViewById(id)).getText().toString();
    }

    /**
     * Clicks the view with the given id and returns the next activity the activity started, or
     * null if none was started.
     */
    private Intent clickStatus(View item, int id) {
        item.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Gson's fromJson reads leniently, which is why the single-quoted JSON used throughout these
     * tests parses.
     */
    private static <T> T parse(String json, Class<T> type) {
        return new Gson().fromJson(json, type);
    }

    /**
     * A store pack links to its market page. A custom pack downloads through
     * BackgroundNotificationService until its APK exists, then offers Install through a content
     * URI. Once the store pack's package is installed, it offers Apply through the launcher theme
     * intent.
     */
    @Test
    public void apiIconActionsFollowTypeDownloadAndInstall() throws Exception {
        ApiIcon store = parse("{'name':'Pastel','package_id':'com.example.iconpack.pastel','image':'uploads/pack_pastel.png','type':'store'}", ApiIcon.class);
        ApiIcon custom = parse("{'name':'Circles','package_id':'com.example.iconpack.circles','image':'uploads/pack_circles.png','type':'custom','link':'" + Api.useServer() + "uploads/iconpack.apk'}", ApiIcon.class);
        ApiIconAdapter adapter = new ApiIconAdapter(activity);
        adapter.addItem(new ArrayList<>(Arrays.asList(store, custom)));

        View storeItem = item(adapter, 0);
        assertEquals("Download", text(storeItem, R.id.tv_status));
        assertEquals("market://details?id=com.example.iconpack.pastel", clickStatus(storeItem, R.id.ll_status).getDataString());

        File dir = new File(Environment.getExternalStorageDirectory(), "Themes Wallpapers");
        // Any APK already in the folder is removed first, so the custom row starts in the Download
        // state.
        new File(dir, "com.example.iconpack.circles_ICON_PACK.apk").delete();
        View customItem = item(adapter, 1);
        assertEquals("Download", text(customItem, R.id.tv_status));
        customItem.findViewById(R.id.ll_status).performClick();
        // Clicking Download on a custom pack starts a service, not an activity, so the next
        // started service is checked instead.
        Intent service = shadowOf(activity).getNextStartedService();
        assertEquals(BackgroundNotificationService.class.getName(), service.getComponent().getClassName());
        assertEquals(Api.useServer() + "uploads/iconpack.apk", service.getStringExtra("url"));
        // The target file is the package id plus _ICON_PACK.apk, inside the Themes Wallpapers
        // folder on external storage.
        assertEquals(new File(dir, "com.example.iconpack.circles_ICON_PACK.apk").getPath(), service.getStringExtra("filePathName"));
        assertEquals("Circles", service.getStringExtra("nameToShow"));
        assertEquals("com.example.iconpack.circles", service.getStringExtra("packageName"));
        assertEquals("apk", service.getStringExtra("fileType"));

        // Creating the file is what switches the row from Download to Install. updateAll makes the
        // adapter rebind so the new state shows.
        dir.mkdirs();
        assertTrue(new File(dir, "com.example.iconpack.circles_ICON_PACK.apk").createNewFile());
        adapter.updateAll();
        customItem = item(adapter, 1);
        assertEquals("Install", text(customItem, R.id.tv_status));
        Intent installer = clickStatus(customItem, R.id.ll_status);
        assertEquals(Intent.ACTION_VIEW, installer.getAction());
        // The space in the folder name appears as %20 in the content URI.
        assertEquals("content://com.grffe.app.provider/external/Themes%20Wallpapers/com.example.iconpack.circles_ICON_PACK.apk", installer.getDataString());

        // Installing the store pack's package switches its row from Download to Apply.
        Apps.install(activity, "com.example.iconpack.pastel");
        storeItem = item(adapter, 0);
        assertEquals("Apply", text(storeItem, R.id.tv_status));
        Intent apply = clickStatus(storeItem, R.id.ll_status);
        assertEquals("org.adw.launcher.SET_THEME", apply.getAction());
        assertEquals("com.example.iconpack.pastel", apply.getStringExtra("org.adw.launcher.theme.NAME"));
    }

    /**
     * An installed pack shows Apply, its name and its app's icon. updateItem with false for that
     * package then removes the row, leaving the list empty.
     */
    @Test
    public void installedIconShowsItsAppAndLeavesWhenRemoved() {
        Apps.install(activity, "com.example.iconpack.night");
        InstalledIconAdapter adapter = new InstalledIconAdapter(activity);
        adapter.addItem(new ArrayList<>(Arrays.asList(new InstalledIcon("com.example.iconpack.night", "Night", "", "", "", ""))));
        View item = item(adapter, 0);
        assertEquals("Apply", text(item, R.id.tv_status));
        assertEquals("Night", text(item, R.id.tv_name));
        assertNotNull(((ImageView) item.findViewById(R.id.iv_icon)).getDrawable());
        adapter.updateItem("com.example.iconpack.night", false);
        assertEquals(0, adapter.getItemCount());
    }

    /**
     * An installed launcher offers Uninstall through ACTION_DELETE with a package: URI and hides
     * its gray overlay. A launcher that is not installed shows the overlay and links to its market
     * page.
     */
    @Test
    public void launcherOffersUninstallOrStore() {
        Apps.install(activity, "com.example.launcher.nova");
        LauncherIconAdapter adapter = new LauncherIconAdapter(activity);
        adapter.addItem(new ArrayList<>(Arrays.asList(
                parse("{'name':'Nova','package_id':'com.example.launcher.nova','icon':'uploads/launcher_nova.png'}", LauncherIcon.class),
                parse("{'name':'Lawn','package_id':'com.example.launcher.lawn','icon':'uploads/launcher_lawn.png'}", LauncherIcon.class))));
        View installed = item(adapter, 0);
        assertEquals("Uninstall", text(installed, R.id.tv_status));
        assertEquals(View.GONE, installed.findViewById(R.id.iv_gray).getVisibility());
        Intent uninstall = clickStatus(installed, R.id.ll_download_or_uninstall);
        assertEquals(Intent.ACTION_DELETE, uninstall.getAction());
        assertEquals("package:com.example.launcher.nova", uninstall.getDataString());

        View missing = item(adapter, 1);
        assertEquals("Download", text(missing, R.id.tv_status));
        assertEquals(View.VISIBLE, missing.findViewById(R.id.iv_gray).getVisibility());
        assertEquals("market://details?id=com.example.launcher.lawn", clickStatus(missing, R.id.ll_download_or_uninstall).getDataString());
    }

    /**
     * updateItem must cope with a list whose only row is the loading footer. None of these calls
     * may throw, and removing a package that is not listed leaves the footer in place.
     */
    @Test
    public void packageUpdatesPassTheLoadingFooter() {
        ApiIconAdapter api = new ApiIconAdapter(activity);
        api.addLoadingFooter();
        api.updateItem("com.example.iconpack.night", true);
        LauncherIconAdapter launchers = new LauncherIconAdapter(activity);
        launchers.addLoadingFooter();
        launchers.updateItem("com.example.launcher.nova", true);
        InstalledIconAdapter installed = new InstalledIconAdapter(activity);
        installed.addLoadingFooter();
        installed.updateItem("com.example.iconpack.night", false);
        // The count of 1 is the footer row alone.
        assertEquals(1, installed.getItemCount());
    }

    /**
     * The grid reports clicked positions to its listener with the two packs and not the footer,
     * even though the footer row is still rendered at position 2.
     */
    @Test
    public void iconPacksGridReportsClicksAndLeavesTheFooterOut() {
        ApiIcon first = parse("{'name':'Bold','package_id':'com.example.iconpack.bold','image':'uploads/pack_bold.png','type':'store'}", ApiIcon.class);
        ApiIcon second = parse("{'name':'Paper','package_id':'com.example.iconpack.paper','image':'uploads/pack_paper.png','type':'store'}", ApiIcon.class);
        IconPacksAdapter adapter = new IconPacksAdapter(activity);
        adapter.addItem(new ArrayList<>(Arrays.asList(first, second)));
        adapter.addLoadingFooter();
        // The position is held in a one-element array because the lambda cannot assign to a local
        // variable.
        int[] clicked = {-1};
        adapter.setListener((packs, position) -> {
            // These assertions run inside the listener, during the synchronous performClick below.
            assertEquals(2, packs.size());
            clicked[0] = position;
        });
        View item = item(adapter, 1);
        assertEquals("Paper", text(item, R.id.tv_name));
        // Position 2 is the loading footer, identified by its loadMore view.
        assertNotNull(list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.loadMore));
        item.performClick();
        assertEquals(1, clicked[0]);
        // getItemCount includes the footer (2 packs + 1 footer = 3), while getList returns only
        // the two packs, in order.
        assertEquals(3, adapter.getItemCount());
        assertEquals(Arrays.asList(first, second), adapter.getList());
    }
}
