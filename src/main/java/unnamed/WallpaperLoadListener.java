/*
 * Both callbacks return false, so Glide still does its default handling after them. That means
 * showing any error placeholder on failure, or putting the drawable into the target on success.
 */
package unnamed;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * The preview image's load: the progress goes, and the loaded image is kept as the effects'
 * original.
 */
public final class WallpaperLoadListener implements RequestListener<Drawable> {
    private final WallpaperDetailsFragment fragment;

    public WallpaperLoadListener(WallpaperDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        // Progress is hidden on failure as well, otherwise the spinner would stay visible after a
        // failed load.
        fragment.hideProgress();
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource,
                                   boolean isFirstResource) {
        fragment.hideProgress();
        // A drawable that is not a BitmapDrawable, such as an animated GIF, leaves originalBitmap
        // unchanged. In that case it may be null or still hold an earlier image.
        if (resource instanceof BitmapDrawable) {
            fragment.originalBitmap = ((BitmapDrawable) resource).getBitmap();
        }
        return false;
    }
}
