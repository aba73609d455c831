package unnamed;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * Keeps the rendered effect (the one given): its bitmap goes onto the history, and the selection is reset.
 */
public final class SaveEffectClickListener implements View.OnClickListener {
    private final WallpaperDetailsFragment fragment;

    public SaveEffectClickListener(WallpaperDetailsFragment fragment, int effect) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        Drawable rendered = fragment.binding.detailsIvWallpaper.getDrawable();
        // Only a BitmapDrawable can go onto the history; any other drawable is skipped, but the
        // selection is still reset.
        if (rendered instanceof BitmapDrawable) {
            fragment.bitmapHistory.add(((BitmapDrawable) rendered).getBitmap());
        }
        fragment.resetEffects();
    }
}
