/*
 * Thin class for androidx's ActivityCompat (obfuscated g2): c hands on to requestPermissions.
 */
package unnamed;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

public final class g2 {
    private g2() {
    }

    public static void c(Activity activity, String[] permissions, int requestCode) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }
}
