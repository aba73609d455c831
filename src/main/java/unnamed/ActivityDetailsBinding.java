/*
 * Holds the details screen's views as final fields, each assigned once by the constructor. It
 * performs no lookup or inflation; whoever builds it supplies every view. Other classes reach the
 * screen's controls through the fragment's binding field, for example to restore the action rows
 * or to reset the hue slider.
 */
package unnamed;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import codes.side.andcolorpicker.hsl.HSLColorPickerSeekBar;

import eightbitlab.com.blurview.BlurView;

/**
 * The views of activity_details.
 */
public final class ActivityDetailsBinding {
    /**
     * The layout's outermost view. It shares the FrameLayout type with the five back, close and
     * action frames.
     */
    public final FrameLayout rootView;
    public final BlurView blurWallpaperActions;
    public final ImageView delete;
    public final ImageView detailsIvWallpaper;
    /**
     * DownloadStateListener.onError makes the Both row visible after any failure, and the Home and
     * Lock rows only when the wallpaper is an image.
     */
    public final LinearLayout detailsLlActionBoth;
    public final LinearLayout detailsLlActionHome;
    public final LinearLayout detailsLlActionLock;
    public final FrameLayout fActionLock;
    public final FrameLayout fLlActionHome;
    /**
     * EmptyHueClickListener sets this slider's progress back to 0 through this field.
     */
    public final HSLColorPickerSeekBar hueSeekBar;
    public final FrameLayout ibBack;
    public final FrameLayout ibClose;
    public final FrameLayout ibFilterBack;
    public final ImageView ivDownload;
    public final ImageView ivEmptyHue;
    public final ImageView ivFav;
    public final LinearLayout llBlur;
    public final LinearLayout llDark;
    public final LinearLayout llDownload;
    public final LinearLayout llEffects;
    public final LinearLayout llEffectsActions;
    public final LinearLayout llFav;
    public final LinearLayout llGray;
    public final LinearLayout llHue;
    public final LinearLayout llMainActions;
    public final LinearLayoutCompat llSeekBar;
    public final LinearLayout llSetWallpaper;
    public final LinearLayout llSetWallpaperActions;
    public final LinearLayout llShare;
    public final ImageView save;
    public final SeekBar seekbarRadius;
    public final TextView tvDownload;
    public final TextView tvFav;

    /**
     * Takes thirty-three views in the same order as the fields, and checks none of them. Many
     * share a type: fifteen LinearLayouts, six FrameLayouts, six ImageViews and two TextViews.
     * Swapping two same-typed arguments still compiles but binds the wrong views, so callers must
     * keep this exact order.
     */
    public ActivityDetailsBinding(FrameLayout rootView, BlurView blurWallpaperActions, ImageView delete,
            ImageView detailsIvWallpaper, LinearLayout detailsLlActionBoth,
            LinearLayout detailsLlActionHome, LinearLayout detailsLlActionLock,
            FrameLayout fActionLock, FrameLayout fLlActionHome,
            HSLColorPickerSeekBar hueSeekBar, FrameLayout ibBack, FrameLayout ibClose,
            FrameLayout ibFilterBack, ImageView ivDownload, ImageView ivEmptyHue,
            ImageView ivFav, LinearLayout llBlur, LinearLayout llDark,
            LinearLayout llDownload, LinearLayout llEffects, LinearLayout llEffectsActions,
            LinearLayout llFav, LinearLayout llGray, LinearLayout llHue,
            LinearLayout llMainActions, LinearLayoutCompat llSeekBar,
            LinearLayout llSetWallpaper, LinearLayout llSetWallpaperActions,
            LinearLayout llShare, ImageView save, SeekBar seekbarRadius,
            TextView tvDownload, TextView tvFav) {
        this.rootView = rootView;
        this.blurWallpaperActions = blurWallpaperActions;
        this.delete = delete;
        this.detailsIvWallpaper = detailsIvWallpaper;
        this.detailsLlActionBoth = detailsLlActionBoth;
        this.detailsLlActionHome = detailsLlActionHome;
        this.detailsLlActionLock = detailsLlActionLock;
        this.fActionLock = fActionLock;
        this.fLlActionHome = fLlActionHome;
        this.hueSeekBar = hueSeekBar;
        this.ibBack = ibBack;
        this.ibClose = ibClose;
        this.ibFilterBack = ibFilterBack;
        this.ivDownload = ivDownload;
        this.ivEmptyHue = ivEmptyHue;
        this.ivFav = ivFav;
        this.llBlur = llBlur;
        this.llDark = llDark;
        this.llDownload = llDownload;
        this.llEffects = llEffects;
        this.llEffectsActions = llEffectsActions;
        this.llFav = llFav;
        this.llGray = llGray;
        this.llHue = llHue;
        this.llMainActions = llMainActions;
        this.llSeekBar = llSeekBar;
        this.llSetWallpaper = llSetWallpaper;
        this.llSetWallpaperActions = llSetWallpaperActions;
        this.llShare = llShare;
        this.save = save;
        this.seekbarRadius = seekbarRadius;
        this.tvDownload = tvDownload;
        this.tvFav = tvFav;
    }
}
