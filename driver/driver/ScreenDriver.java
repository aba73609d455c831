/*
 * The host's part for a manual run (not a test): starts the stub API server, runs MainActivity in
 * Robolectric on the icon-pack screen or on the details screen of one of the server's wallpapers,
 * writes a PNG of the screen and prints its visible texts.
 * Run: mvn -q test -Dtest=ScreenDriver -Dscreen=icons   (or -Dscreen=details -Dwallpaper=11);
 * -Dlauncher=PACKAGE installs that launcher on the host and makes it the default home app.
 */
package driver;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.lorvimex.grffeapp.features.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPackageManager;

import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;

import server.StubApiServer;
import unnamed.ImageItem;

/**
 * Runs under Robolectric with native graphics, so drawing the decor view into a Bitmap produces
 * real pixels for the PNG.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScreenDriver {

    @Test
    public void run() throws Exception {
        StubApiServer server = StubApiServer.start(0);
        // Set before the activity is built, so anything that reads api.base.url during setup sees
        // this server's address.
        System.setProperty("api.base.url", server.getBaseUrl());
        String launcher = System.getProperty("launcher");
        if (launcher != null) {
            PackageInfo info = new PackageInfo();
            info.packageName = launcher;
            info.applicationInfo = new ApplicationInfo();
            info.applicationInfo.packageName = launcher;
            // The launcher is both installed and registered for the MAIN/HOME intent, so resolving
            // the home intent returns its package.
            ShadowPackageManager packageManager = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
            packageManager.installPackage(info);
            ResolveInfo home = new ResolveInfo();
            home.activityInfo = new ActivityInfo();
            home.activityInfo.packageName = launcher;
            home.activityInfo.name = launcher + ".Home";
            packageManager.addResolveInfoForIntent(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME), home);
        }
        Intent intent = new Intent();
        if ("details".equals(System.getProperty("screen"))) {
            String id = System.getProperty("wallpaper", "11");
            // The path is relative to the working directory, so the run must start from the
            // project root.
            for (JsonElement image : JsonParser.parseString(Files.readString(Paths.get("stubs/server/data.json")))
                    .getAsJsonObject().getAsJsonArray("images")) {
                // When no image has this id, no extra is put and MainActivity falls back to the
                // icon-pack screen.
                if (image.getAsJsonObject().get("id").getAsString().equals(id)) {
                    // a wallpaper as the API lists it: not a favourite of this new device
                    image.getAsJsonObject().addProperty("fav", false);
                    intent.putExtra("IMAGE_KEY", new Gson().fromJson(image, ImageItem.class));
                }
            }
        }
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // Work done off the main thread gets about 3 s (60 × 50 ms) to post its results. Each
        // round runs whatever has been posted to the main looper.
        for (int i = 0; i < 60; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        View screen = activity.getWindow().getDecorView();
        // createBitmap throws when the decor view has zero width or height.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        String out = System.getProperty("out", "target/screen.png");
        try (FileOutputStream file = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, file);
        }
        System.out.println("Screen written to " + out + "; visible texts:");
        printTexts(screen);
        server.stop();
    }

    /**
     * Walks the tree depth first and prints each non-empty TextView, subclasses included, whose
     * view and ancestors are all visible.
     */
    private static void printTexts(View view) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
