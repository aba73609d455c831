/*
 * Thin class over androidx's Activity Result API: registers a contract through the fragment's
 * registerForActivityResult (when the fragment is built) and hands each answer to the callback
 * given to the last launch.
 */
package unnamed;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;

import java.util.Map;

public class ActivityResultHelper<I, O> {
    private final ActivityResultLauncher<I> launcher;
    private ActivityResultCallback<O> callback;

    private ActivityResultHelper(Fragment fragment, ActivityResultContract<I, O> contract) {
        launcher = fragment.registerForActivityResult(contract, result -> callback.onActivityResult(result));
    }

    /** Requests several permissions; the answer maps each permission to whether it was granted. */
    public static ActivityResultHelper<String[], Map<String, Boolean>> registerActivityForResult(Fragment fragment) {
        return new ActivityResultHelper<>(fragment, new ActivityResultContracts.RequestMultiplePermissions());
    }

    public void launch(I input, ActivityResultCallback<O> callback) {
        this.callback = callback;
        launcher.launch(input);
    }
}
