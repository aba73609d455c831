/*
 * Drives the icon packs screen of MainActivity against the stub API server and Robolectric's
 * package manager. Each test installs packages and, in some tests, a default home activity before
 * opening the activity, so the screen sees them on its first load. It then waits until the
 * server's pack grid and the three-row launcher list are filled. Assertions read view visibility,
 * texts and adapter contents. Clicks are checked through the intents the activity starts. Later
 * package changes are made in the package manager and then announced with the matching package
 * broadcast.
 */
package com.lorvimex.grffeapp.features.main.icons.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Api.await;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.grffe.app.R;
import com.lorvimex.grffeapp.features.main.MainActivity;
import com.lorvimex.grffeapp.features.main.icons.adapter.IconPacksAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import testsupport.Api;
import testsupport.Apps;

@RunWith(RobolectricTestRunner.class)
public class IconPacksFragmentTest {
    /**
     * A package that the launcher list shows as its first row. Installing it turns that row's
     * status from "Download" to "Uninstall".
     */
    private static final String NOVA = "com.example.launcher.nova";
    /**
     * Once installed, this package makes the installed icon pack list show exactly one entry.
     */
    private static final String PASTEL = "com.example.iconpack.pastel";
    /**
     * Kept as a field so that the broadcast test can recreate the activity through the same
     * controller.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void setUp() {
        // Points the app's base URL property at the shared stub server. The server is started only
        // on the first call in the test run.
        Api.useServer();
    }

    /**
     * Adds a resolve entry for the MAIN intent with the HOME category, so the package manager
     * reports this package as the home app. This only affects resolution, so the package must also
     * be installed with Apps.install for the screen to treat it as installed.
     */
    private static void makeDefaultHome(String packageName) {
        ResolveInfo home = new ResolveInfo();
        home.activityInfo = new ActivityInfo();
        home.activityInfo.packageName = packageName;
        home.activityInfo.name = packageName + ".Home";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME), home);
    }

    /**
     * setup() runs create, start and resume. The wait requires at least four grid items (the
     * server's first page) and three launcher rows, because both lists load asynchronously from
     * the server.
     */
    private void open() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        await(() -> grid().getItemCount() >= 4 && list(R.id.rv_launchers).getItemCount() == 3);
    }

    /**
     * The grid's adapter is cast so that tests can call getItem and getList, which are not part of
     * RecyclerView.Adapter.
     */
    private IconPacksAdapter grid() {
        return (IconPacksAdapter) list(R.id.rv_api_icons);
    }

    private RecyclerView.Adapter<?> list(int id) {
        return ((RecyclerView) activity.findViewById(id)).getAdapter();
    }

    private int visibility(int id) {
        return activity.findViewById(id).getVisibility();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * With no launcher installed, the title asks for one, and the server packs, the installed
     * packs, the change-launcher prompt and the expand toggle all stay hidden.
     */
    @Test
    public void noLauncherInstalledHidesThePacks() {
        open();
        assertEquals("You must have one of these launchers", text(R.id.tv_launchers_title));
        assertEquals(View.GONE, visibility(R.id.ll_api_icon_pack));
        assertEquals(View.GONE, visibility(R.id.ll_installed_icon_pack));
        assertEquals(View.GONE, visibility(R.id.f_change_default_launcher));
        assertEquals(View.GONE, visibility(R.id.iv_more_less));
    }

    @Test
    public void launcherNotDefaultAsksToChangeIt() {
        Apps.install(RuntimeEnvironment.getApplication(), NOVA);
        open();
        assertEquals("You must have one of these launchers", text(R.id.tv_launchers_title));
        assertEquals(View.GONE, visibility(R.id.ll_api_icon_pack));
        assertEquals(View.VISIBLE, visibility(R.id.f_change_default_launcher));
        activity.findViewById(R.id.tv_change_default_launcher).performClick();
        assertEquals(Settings.ACTION_HOME_SETTINGS, shadowOf(activity).getNextStartedActivityForResult().intent.getAction());
    }

    @Test
    public void defaultLauncherShowsLaunchersPacksAndInstalledPacks() {
        Apps.install(RuntimeEnvironment.getApplication(), NOVA);
        Apps.install(RuntimeEnvironment.getApplication(), PASTEL);
        makeDefaultHome(NOVA);
        open();
        // The installed-pack list may have no adapter yet when open() returns, hence the null
        // check before counting its rows.
        await(() -> list(R.id.rv_installed_icons) != null && list(R.id.rv_installed_icons).getItemCount() == 1);
        assertEquals("Launchers", text(R.id.tv_launchers_title));
        assertEquals(View.VISIBLE, visibility(R.id.ll_api_icon_pack));
        assertEquals(View.VISIBLE, visibility(R.id.ll_installed_icon_pack));
        assertEquals(View.VISIBLE, visibility(R.id.tv_change_default_launcher_title));
        assertEquals(View.GONE, visibility(R.id.f_change_default_launcher));
        assertEquals(View.GONE, visibility(R.id.progress));

        // The more/less icon toggles the launcher list, so a second click restores the visibility
        // that the first click removed.
        activity.findViewById(R.id.iv_more_less).performClick();
        assertEquals(View.GONE, visibility(R.id.rv_launchers));
        activity.findViewById(R.id.iv_more_less).performClick();
        assertEquals(View.VISIBLE, visibility(R.id.rv_launchers));

        activity.findViewById(R.id.ll_add_icon).performClick();
        // The add-icon row must start a store search whose data string matches exactly, including
        // the encoded space.
        assertEquals("market://search?q=icon%20pack&c=apps", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void gridLoadsPagesBehindAFooterUntilTheLastOne() {
        open();
        assertEquals(4, grid().getItemCount());
        // A one-element array, because the anonymous observer can only change state it reaches
        // through an effectively final variable.
        boolean[] footerSeen = {false};
        grid().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                footerSeen[0] |= positionStart == 4 && grid().getItem(positionStart) == null;
            }
        });
        // the grid's section shown: its end is in view, so the next page loads
        activity.findViewById(R.id.ll_api_icon_pack).setVisibility(View.VISIBLE);
        await(() -> grid().getItemCount() == 6 && grid().getItem(5) != null);
        assertTrue(footerSeen[0]);
        // the last page in view asks for no more: an empty page would drop the last pack
        long until = System.currentTimeMillis() + 500;
        // Used as a half-second wait that keeps idling the main looper, so any extra page request
        // would have time to land and change the counts below.
        await(() -> System.currentTimeMillis() > until);
        assertEquals(6, grid().getItemCount());
        // Checks the adapter's backing list as well as its item count, so a footer or a dropped
        // item in either place is caught.
        assertEquals(6, grid().getList().size());
    }

    @Test
    public void packClickShowsTheHorizontalListAndBackReturns() {
        Apps.install(RuntimeEnvironment.getApplication(), NOVA);
        makeDefaultHome(NOVA);
        open();
        RecyclerView gridView = activity.findViewById(R.id.rv_api_icons);
        // Clicking the third pack replaces the main data with a horizontal list of all six packs,
        // scrolled so that the clicked position is the first fully visible item.
        gridView.findViewHolderForAdapterPosition(2).itemView.performClick();
        // A condition that is already true skips the polling loop, so this call only idles the
        // main looper once.
        await(() -> true);
        RecyclerView horizontal = activity.findViewById(R.id.rv_api_icons_horizontal);
        assertEquals(View.VISIBLE, horizontal.getVisibility());
        assertEquals(View.GONE, visibility(R.id.ll_main_data));
        assertEquals(6, horizontal.getAdapter().getItemCount());
        assertEquals(2, ((LinearLayoutManager) horizontal.getLayoutManager()).findFirstCompletelyVisibleItemPosition());

        // The first back press only closes the horizontal list. The second one finishes the
        // activity.
        activity.onBackPressed();
        assertEquals(View.GONE, horizontal.getVisibility());
        assertEquals(View.VISIBLE, visibility(R.id.ll_main_data));
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void packageBroadcastsUpdateTheLists() {
        Apps.install(RuntimeEnvironment.getApplication(), PASTEL);
        open();
        await(() -> list(R.id.rv_installed_icons) != null && list(R.id.rv_installed_icons).getItemCount() == 1);
        RecyclerView launchers = activity.findViewById(R.id.rv_launchers);
        assertEquals("Download", ((TextView) launchers.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_status)).getText().toString());

        Apps.install(activity, NOVA);
        // The package manager is changed before the broadcast is sent, because the intent names
        // only the package and the screen reads the new state itself.
        activity.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:" + NOVA)));
        await(() -> "Uninstall".equals(((TextView) launchers.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_status)).getText().toString()));

        // a new view takes the broadcasts over; the old view's receivers went with it
        controller.recreate();
        // Reassigned because recreate() builds a new activity instance, and every helper reads its
        // views through this field.
        activity = controller.get();
        await(() -> list(R.id.rv_installed_icons) != null && list(R.id.rv_installed_icons).getItemCount() == 1);

        Apps.remove(activity, PASTEL);
        activity.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:" + PASTEL)));
        await(() -> list(R.id.rv_installed_icons).getItemCount() == 0);
    }
}
