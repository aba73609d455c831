/*
 * Records the outcome of a multiple-permission request in an AtomicBoolean that the caller owns
 * and reads later.
 */
package unnamed;

import androidx.activity.result.ActivityResultCallback;

import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Puts whether every requested permission was granted into the AtomicBoolean.
 */
public final class PermissionResultCallback implements ActivityResultCallback<Map<String, Boolean>> {
    private final AtomicBoolean granted;

    public PermissionResultCallback(AtomicBoolean granted) {
        this.granted = granted;
    }

    @Override
    public void onActivityResult(Map<String, Boolean> result) {
        // This is true only when no entry maps to FALSE, so an empty result map also counts as
        // granted.
        granted.set(!result.containsValue(Boolean.FALSE));
    }
}
