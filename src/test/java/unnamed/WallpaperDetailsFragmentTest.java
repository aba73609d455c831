/*
 * Drives the wallpaper details screen, opened by starting MainActivity with a wallpaper in the
 * IMAGE_KEY extra, against the stub server. open(int) selects the server, grants image access,
 * sets the device id, fetches the wallpaper as listed for that device and opens it.
 * open(WallpaperModel) waits until an image wallpaper's bitmap is loaded. Tests click through the
 * binding b and the fragment's fields. They check the preview bitmap, the wallpaper manager's
 * bitmaps, started intents, toasts and snackbars. click idles the main looper after each click, so
 * posted work has finished before the next assertion.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.grffe.app.R;
import com.lorvimex.grffeapp.features.main.MainActivity;
import com.lorvimex.grffeapp.network.feature.ImageRepository;
import com.lorvimex.grffeapp.utils.VideoLiveWallpaper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;

import testsupport.Api;

@RunWith(RobolectricTestRunner.class)
public class WallpaperDetailsFragmentTest {
    /**
     * Written to ANDROID_ID before each open, so favourite state on the stub server is read and
     * changed for this device.
     */
    private static final String DEVICE = "details-test-device";
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private WallpaperDetailsFragment details;
    private ActivityDetailsBinding b;

    /** The wallpaper as the server lists it for this device. */
    private static ImageItem fetch(int id) {
        // Ids below 15 are looked up on page 1 and others on page 2: id 11 gives page 1, and id 16
        // gives page 2.
        RequestParams<String, Object> params = new RequestParams<>();
        params.put("page", id < 15 ? 1 : 2);
        params.put("device_id", DEVICE);
        ImageItem[] found = new ImageItem[1];
        new ImageRepository().getAllImages(params, new PagedResultListener<ArrayList<ImageItem>>() {
            @Override
            public void onSuccess(int totalPages, ArrayList<ImageItem> result, String message) {
                // If several items share the id, the last one wins.
                result.stream().filter(item -> item.getId() == id).forEach(item -> found[0] = item);
            }

            @Override
            public void onFail(String message, int code) {
            }
        });
        // A failed request leaves found empty, so the wait ends in "timed out".
        Api.await(() -> found[0] != null);
        return found[0];
    }

    /** MainActivity showing the details of the wallpaper, its image (if any) loaded. */
    private void open(WallpaperModel wallpaper) {
        // setup() runs the full lifecycle with the wallpaper in the launch intent. Calling open
        // again replaces controller, activity, details and b with the new activity's.
        controller = Robolectric.buildActivity(MainActivity.class,
                new Intent(Intent.ACTION_MAIN).putExtra("IMAGE_KEY", wallpaper)).setup();
        activity = controller.get();
        details = (WallpaperDetailsFragment) activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
        b = details.binding;
        // Only image wallpapers load a bitmap, so for a video wallpaper this wait ends at once.
        Api.await(() -> !details.isImage || details.originalBitmap != null);
    }

    private void open(int id) {
        Api.useServer();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_MEDIA_IMAGES");
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, DEVICE);
        open(fetch(id));
    }

    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Bitmap shown() {
        return ((BitmapDrawable) b.detailsIvWallpaper.getDrawable()).getBitmap();
    }

    /**
     * Compares pixel arrays, because the bitmaps under test are different objects even when their
     * content is equal.
     */
    private static boolean same(Bitmap x, Bitmap y) {
        return Arrays.equals(pixels(x), pixels(y));
    }

    private static int[] pixels(Bitmap bitmap) {
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        return pixels;
    }

    /**
     * Idles first so that a snackbar shown by posted work is attached, and returns null when none
     * is shown.
     */
    private String snack() {
        shadowOf(Looper.getMainLooper()).idle();
        TextView text = activity.findViewById(com.google.android.material.R.id.snackbar_text);
        return text == null ? null : text.getText().toString();
    }

    @Test
    public void imageWallpaperOpensWithImageFavouriteAndActions() {
        open(11);
        // assertSame shows the preview holds the loaded bitmap itself, not a copy.
        assertSame(details.originalBitmap, shown());
        assertEquals(View.GONE, details.wallpaperProgress.getVisibility());
        assertEquals(View.GONE, details.playerView.getVisibility());
        assertEquals("Save", b.tvFav.getText().toString());
        assertEquals(R.drawable.ic_fav_un_active, shadowOf(b.ivFav.getDrawable()).getCreatedFromResId());
        for (View action : new View[] {b.llFav, b.llEffects, b.detailsLlActionHome, b.detailsLlActionLock, b.detailsLlActionBoth}) {
            assertEquals(View.VISIBLE, action.getVisibility());
        }
        assertEquals("Both", details.bothTextView.getText().toString());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void effectsChangeSaveDeleteAndResetThePreview() {
        open(11);
        Bitmap original = shown();
        click(b.llEffects);
        click(b.llBlur);
        // setProgress calls the seek bar listener directly, and the preview is read with no idle
        // in between, so the effect must be applied synchronously.
        b.seekbarRadius.setProgress(10);
        Bitmap blurred = shown();
        assertFalse(same(blurred, original));
        // Saving makes the blurred bitmap the new base. The hue preview below must equal
        // applyHueRotation of that base, and delete discards the unsaved hue back to it.
        click(b.save);
        assertTrue(same(shown(), blurred));

        click(b.llHue);
        b.hueSeekBar.setProgress(120);
        assertFalse(same(shown(), blurred));
        assertTrue(same(shown(), WallpaperDetailsFragment.applyHueRotation(blurred, 120)));
        click(b.delete);
        assertTrue(same(shown(), blurred));

        click(b.llGray);
        b.seekbarRadius.setProgress(127);
        assertFalse(same(shown(), blurred));
        click(b.llDark);
        b.seekbarRadius.setProgress(100);
        assertFalse(same(shown(), blurred));
        // Back discards the unsaved gray and dark effects, resets the vignette strength to 0 and
        // shows the main actions again, keeping the saved blur.
        click(b.ibBack);
        assertEquals(0, details.vignetteStrength);
        assertTrue(same(shown(), blurred));
        assertEquals(View.VISIBLE, b.llMainActions.getVisibility());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void setHomeLockAndBothGiveTheWallpaperManagerTheirBitmap() throws Exception {
        open(11);
        WallpaperManager manager = WallpaperManager.getInstance(activity);
        byte[] png = Files.readAllBytes(Paths.get("stubs/server/uploads/forest.png"));
        Bitmap file = BitmapFactory.decodeByteArray(png, 0, png.length);
        click(b.detailsLlActionHome);
        // The progress view is shown while the wallpaper is set. The manager then holds the stub's
        // decoded file for the system screen only, until lock is set separately.
        assertEquals(View.VISIBLE, details.homeProgress.getVisibility());
        Api.await(() -> shadowOf(manager).getBitmap(WallpaperManager.FLAG_SYSTEM) != null);
        assertTrue(same(shadowOf(manager).getBitmap(WallpaperManager.FLAG_SYSTEM), file));
        assertNull(shadowOf(manager).getBitmap(WallpaperManager.FLAG_LOCK));
        assertEquals(View.VISIBLE, b.detailsLlActionHome.getVisibility());
        click(b.detailsLlActionLock);
        Api.await(() -> shadowOf(manager).getBitmap(WallpaperManager.FLAG_LOCK) != null);
        assertTrue(same(shadowOf(manager).getBitmap(WallpaperManager.FLAG_LOCK), file));
        assertEquals(View.VISIBLE, b.detailsLlActionLock.getVisibility());
        assertEquals(View.GONE, details.lockProgress.getVisibility());

        click(b.llEffects);
        click(b.llBlur);
        b.seekbarRadius.setProgress(10);
        click(b.save);
        // The first entry in the history is the saved blurred bitmap. "Both" must give exactly
        // that bitmap to the system and lock screens without a further wait.
        Bitmap saved = details.bitmapHistory.get(0);
        click(b.detailsLlActionBoth);
        assertTrue(same(shadowOf(manager).getBitmap(WallpaperManager.FLAG_SYSTEM), saved));
        assertTrue(same(shadowOf(manager).getBitmap(WallpaperManager.FLAG_LOCK), saved));
        assertEquals("Wallpaper changed successfully", snack());
        assertEquals(View.VISIBLE, b.detailsLlActionBoth.getVisibility());
        assertEquals(View.GONE, details.bothProgress.getVisibility());
    }

    @Test
    public void downloadSavesTheFileOpensItAndTells() throws Exception {
        open(11);
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Themes Wallpapers/forest.png");
        // Deleted first so that the length check proves this download wrote the file.
        file.delete();
        ResolveInfo viewer = new ResolveInfo();
        viewer.activityInfo = new ActivityInfo();
        viewer.activityInfo.packageName = "com.example.viewer";
        viewer.activityInfo.name = "Viewer";
        // A viewer is registered for the downloaded file's view intent, so the activity can start
        // it and the test can read that intent back.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(file), "image/*"), viewer);
        click(b.llDownload);
        Api.await(() -> "File download completed".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(file.length() > 0);
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.fromFile(file), view.getData());

        // setting the downloaded wallpaper keeps the user's file
        click(b.detailsLlActionHome);
        Api.await(() -> details.homeProgress.getVisibility() == View.GONE);
        assertTrue(file.exists());
    }

    @Test
    public void favouriteTogglesOnTheServerAndShowsServerErrors() {
        open(12);
        click(b.llFav);
        Api.await(() -> "Unsave".equals(b.tvFav.getText().toString()));
        assertEquals(R.drawable.ic_fav, shadowOf(b.ivFav.getDrawable()).getCreatedFromResId());
        // fetch asks the server again, so this checks the stored favourite and not only the label.
        assertTrue(fetch(12).getFav());
        click(b.llFav);
        Api.await(() -> "Save".equals(b.tvFav.getText().toString()));
        assertFalse(fetch(12).getFav());

        // Id 99 is absent from the server, so the toggle fails with the server's message as a
        // toast, and the label stays "Save".
        open(new Gson().fromJson("{'id':99,'url':'uploads/forest.png','fav':false}", ImageItem.class));
        click(b.llFav);
        Api.await(() -> "Image not found".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Save", b.tvFav.getText().toString());
    }

    @Test
    public void videoWallpaperPlaysChangesLiveWallpaperAndFollowsStopStart() {
        open(16);
        Api.await(() -> details.wallpaperProgress.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, details.playerView.getVisibility());
        // A video wallpaper hides the home action and renames "Both" to "Change".
        assertEquals(View.GONE, b.detailsLlActionHome.getVisibility());
        assertEquals("Change", details.bothTextView.getText().toString());

        // Clicking Change downloads the video to the DCIM folder and stores its path in
        // WallpaperPreferences, the value VideoLiveWallpaper reads. It then asks the live
        // wallpaper picker for that service.
        click(b.detailsLlActionBoth);
        Api.await(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("android.service.wallpaper.CHANGE_LIVE_WALLPAPER", picker.getAction());
        assertEquals(new ComponentName(activity, VideoLiveWallpaper.class),
                picker.getParcelableExtra("android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT"));
        File video = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Themes Wallpapers/waves.mp4");
        assertEquals(video.getPath(), WallpaperPreferences.getCurrentWallpaperCard(activity));
        assertTrue(video.length() > 0);
        assertEquals(View.VISIBLE, b.detailsLlActionBoth.getVisibility());

        ye0 player = details._player;
        // Stopping drops the player, and starting again builds a new instance rather than reusing
        // the old one.
        controller.pause().stop();
        assertNull(details._player);
        controller.start();
        assertNotNull(details._player);
        assertNotSame(player, details._player);

        // A wallpaper not fetched from the server, with a thumbnail_video_url, is still shown in
        // the player view.
        open(new Gson().fromJson("{'id':98,'url':'uploads/waves.mp4','thumbnail_video_url':'waves.mp4','fav':false}", ImageItem.class));
        assertEquals(View.VISIBLE, details.playerView.getVisibility());
    }

    @Test
    public void shareChoosesPermissionAnswerShowsAndCloseLeaves() {
        open(11);
        click(b.llShare);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared text is the full image URL: the server base followed by the item's relative
        // path.
        assertEquals(Api.useServer() + "uploads/forest.png", share.getStringExtra(Intent.EXTRA_TEXT));

        String[] storage = {"android.permission.READ_MEDIA_IMAGES"};
        // Request code 1 with a result of 0 (PERMISSION_GRANTED) shows the granted snackbar, and
        // -1 (PERMISSION_DENIED) shows the denied one.
        details.onRequestPermissionsResult(1, storage, new int[] {0});
        assertEquals("Permission granted", snack());
        details.onRequestPermissionsResult(1, storage, new int[] {-1});
        assertEquals("Permission denied", snack());

        // Close finishes the whole activity.
        click(b.ibClose);
        assertTrue(activity.isFinishing());
    }
}
