/*
 * Keeps a set of wallpaper ids currently marked as loading, and sends favourite changes to
 * ImageRepository. A confirmed change goes back through WallpaperCallbacks, and any failure is
 * shown as a toast on the activity.
 */
package unnamed;

import android.app.Activity;
import android.provider.Settings;
import android.widget.Toast;

import com.lorvimex.grffeapp.network.feature.ImageRepository;

import java.util.HashSet;
import java.util.Set;

/**
 * The details screen's data: which wallpapers are being set, and the favourite on the server.
 */
public final class WallpaperRepository {
    private final Activity activity;
    private final WallpaperCallbacks callbacks;
    private final ImageRepository imageRepository = new ImageRepository();
    /**
     * Only updateLoadingState writes to this set. Each id is kept once, so marking an id loading
     * twice and then clearing it once leaves it cleared.
     */
    private final Set<Integer> loading = new HashSet<>();

    public WallpaperRepository(Activity activity, WallpaperCallbacks callbacks) {
        this.activity = activity;
        this.callbacks = callbacks;
    }

    public void updateLoadingState(int id, Boolean isLoading) {
        // isLoading is a Boolean that is unboxed here, so passing null throws a
        // NullPointerException.
        if (isLoading) {
            loading.add(id);
        } else {
            loading.remove(id);
        }
    }

    /**
     * Adds or removes the wallpaper as this device's favourite on the server.
     */
    public void setFavorite(WallpaperModel wallpaper, boolean fav) {
        RequestParams<String, Object> params = new RequestParams<>();
        params.put("image_id", wallpaper.getId());
        // The device's ANDROID_ID is sent alongside the image id so the server knows whose
        // favourite this is.
        params.put("device_id", Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID));
        StatusListener<Boolean> listener = new StatusListener<Boolean>() {
            @Override
            public void onSuccess(String message, Boolean status) {
                // A reply with status false is handled as a failure and toasts its message. A null
                // status throws when it is unboxed.
                if (status) {
                    callbacks.updateFavoriteIcon(fav);
                } else {
                    onFail(message, 0);
                }
            }

            @Override
            public void onFail(String message, int code) {
                Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
            }
        };
        // fav chooses the endpoint, and it is also the value the icon is updated to on success.
        if (fav) {
            imageRepository.addFav(params, listener);
        } else {
            imageRepository.removeFav(params, listener);
        }
    }
}
