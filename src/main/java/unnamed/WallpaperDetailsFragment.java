/*
 * Presents one WallpaperModel taken from the fragment arguments, either as an image in an
 * ImageView or as video in a PlayerView, and offers setting it as home, lock or both, downloading
 * it, favoriting it and previewing image effects. onCreateView binds the layout, derives fileName
 * and a DCIM subfolder from the model's URL, picks image or video mode from the extension and
 * attaches the click and seek bar listeners. Effect rendering starts from the newest bitmapHistory
 * entry, else originalBitmap, and updateEffectValue, applyEffect and resetEffects share the effect
 * fields. Lifecycle callbacks create and release the player, and a local broadcast receiver reacts
 * to a finished download.
 */
package unnamed;

import android.app.WallpaperInfo;
import android.app.WallpaperManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import codes.side.andcolorpicker.hsl.HSLColorPickerSeekBar;

import com.bumptech.glide.Glide;
import com.daimajia.numberprogressbar.NumberProgressBar;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.snackbar.Snackbar;
import com.grffe.app.R;
import com.lorvimex.grffeapp.features.main.icons.helper.IconHelper;
import com.lorvimex.grffeapp.utils.VideoLiveWallpaper;
import com.lorvimex.grffeapp.utils.blurHelper.BlurHelper;

import eightbitlab.com.blurview.BlurView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * All fields are public, and every listener attached in onCreateView is constructed with this
 * fragment as an argument. The fragment also passes itself to the WallpaperRepository constructor
 * in onCreateView, as the WallpaperCallbacks implementation it declares here.
 */
public class WallpaperDetailsFragment extends Fragment implements WallpaperCallbacks {
    public static final int DEFAULT_MODE = 0;
    /**
     * Null whenever no player exists: initializePlayer assigns it and releasePlayer sets it back
     * to null at its end. onResume tests this null on API 24 and later to decide whether a player
     * still has to be built, and releasePlayer returns at once while it is null.
     */
    public ye0 _player;
    /**
     * Read from the "IMAGE_KEY" serializable argument in onCreateView. setWallpaperFromFile,
     * setWallpaperBitmap and initializePlayer dereference it without a null check, so they rely on
     * that argument having been supplied.
     */
    public WallpaperModel _wallpaper;
    public PlayerView playerView;
    /**
     * Decided in onCreateView from the URL's extension and left false when there is no URL. The
     * lifecycle callbacks touch the player only while it is false, and the download receiver uses
     * it to pick "Image" or "Video" when opening the finished file.
     */
    public boolean isImage;
    /**
     * The two halves of the file location, both set in onCreateView: directoryPath is the "Themes
     * Wallpapers" folder under the public DCIM directory and fileName is the URL's last path
     * segment. startDownload writes to this pair, and setWallpaperFromFile and
     * applyCurrentWallpaper read the same joined path.
     */
    public String directoryPath;
    public String fileName;
    /**
     * Spinners for the three set actions. setWallpaperFromFile and setWallpaperBitmap hide all
     * three and show the three action rows again when they finish, and applyCurrentWallpaper does
     * the same for the Both pair.
     */
    public ProgressBar homeProgress;
    public ProgressBar lockProgress;
    public ProgressBar bothProgress;
    public TextView bothTextView;
    /**
     * Spinner over the preview; it is shown when the mode is chosen in onCreateView, and
     * hideProgress and the player state callback set up in initializePlayer hide it.
     */
    public ProgressBar wallpaperProgress;
    public ActivityDetailsBinding binding;
    public ImageView wallpaperImageView;
    public NumberProgressBar progressBar;
    public Bitmap previewCopyBitmap;
    public WallpaperRepository repository;
    /**
     * Created in the field initializer, so it already exists when onCreateView reaches
     * hasStoragePermission, which launches it.
     */
    public final ActivityResultHelper<String[], Map<String, Boolean>> permissionLauncher = ActivityResultHelper.registerActivityForResult(this);
    public final Boolean defaultEnabled = Boolean.TRUE;
    /**
     * True while the set-wallpaper row replaces the main actions; setFilterVisible is the only
     * code here that writes it.
     */
    public boolean isBlurOpen = false;
    /**
     * True while the effects row is open; setVideoState is the only code here that writes it.
     */
    public boolean isWallpaperSet = false;
    /**
     * Whether the file was already downloaded when a set started, so setWallpaperFromFile keeps it.
     */
    public boolean keepDownloadedFile = false;
    /**
     * One instance serves every blur render, since applyEffect calls it for effect 1 on each
     * slider change.
     */
    public final BlurHelper blurHelper = new BlurHelper();
    /**
     * Fallback source for applyEffect while bitmapHistory is empty; while both are empty or null,
     * applyEffect draws nothing and only rebinds its buttons.
     */
    public Bitmap originalBitmap = null;
    public Bitmap editedBitmap = null;
    /**
     * Effect being edited: 0 for none, and 1 to 4 for blur, hue, saturation and vignette, the same
     * codes updateEffectValue and applyEffect switch on. resetEffects reads it to know which
     * single value to reset, then sets it back to 0.
     */
    public int selectedEffect = 0;
    /**
     * Committed effect results; applyEffect always renders on top of the last element, so
     * committed effects build on each other in the order they were saved.
     */
    public ArrayList<Bitmap> bitmapHistory = new ArrayList<>();
    /**
     * Neutral values for the four effects: blur radius 0, hue angle 0, saturation 127 and vignette
     * strength 0. resetEffects restores the same values, and saturation 127 gives the factor 127 /
     * 127 = 1.0 in applyEffect, which leaves colors unchanged.
     */
    public int blurRadius = 0;
    public int hueAngle = 0;
    public float saturation = 127.0f;
    public int vignetteStrength = 0;
    /**
     * Registered in onCreateView for the "progress_update" action; only broadcasts carrying
     * downloadComplete true and a non-empty filePath lead to any action, and only while the
     * fragment is added to an activity.
     */
    public final BroadcastReceiver downloadReceiver = new BroadcastReceiver() {
        @Override
        public final void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("progress_update")) {
                // The flag defaults to false when missing, so a broadcast without it is treated as
                // an unfinished download and ignored here.
                boolean downloadComplete = intent.getBooleanExtra("downloadComplete", false);
                String filePath = intent.getStringExtra("filePath");
                if (downloadComplete) {
                    // startActivity and the Toast both need an attached activity, so a broadcast
                    // arriving after the fragment left its activity does nothing.
                    if (isAdded() && getActivity() != null && !TextUtils.isEmpty(filePath)) {
                        // Puts the download button back to its default label and icon before the
                        // file is opened.
                        refreshDownloadState();
                        File file = new File(filePath);
                        // The type string follows isImage; when IconHelper returns null nothing is
                        // opened, but the Toast still shows.
                        Intent openImageOrVideo = IconHelper.openImageOrVideo(file, context, isImage ? "Image" : "Video");
                        if (openImageOrVideo != null) {
                            startActivity(openImageOrVideo);
                        }
                        Toast.makeText(getActivity(), "File download completed", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }
    };

    /**
     * Stores a slider value in the field for effect (1 blur, 2 hue, 3 saturation, 4 vignette)
     * and re-renders. Any other effect returns without rendering.
     */
    public static void updateEffectValue(WallpaperDetailsFragment wallpaperDetailsFragment, int effect, int progress) {
        // The value is stored in its field before rendering because applyEffect reads the fields,
        // not the slider progress. Example: effect 4 with progress 30 sets vignetteStrength to 30
        // and then renders the vignette from the newest history bitmap.
        switch (effect) {
            case 1:
                // Blur and saturation share seekbarRadius, so its maximum is set on every update
                // for the effect in use; cases 2 and 4 leave the maximum as the last of these two
                // set it.
                wallpaperDetailsFragment.binding.seekbarRadius.setMax(100);
                wallpaperDetailsFragment.blurRadius = progress;
                break;
            case 2:
                wallpaperDetailsFragment.hueAngle = progress;
                break;
            case 3:
                wallpaperDetailsFragment.binding.seekbarRadius.setMax(127);
                // Saturation is the distance from 127: progress 0 gives 127, factor 1.0 and
                // unchanged colors; progress 27 gives 100, factor about 0.787; progress 127 gives
                // 0, a grayscale image.
                wallpaperDetailsFragment.saturation = Math.abs(127 - progress);
                break;
            case 4:
                wallpaperDetailsFragment.vignetteStrength = progress;
                break;
            default:
                return;
        }
        // effect is passed on unchanged, and applyEffect ties the save button to that same code.
        wallpaperDetailsFragment.applyEffect(effect);
    }

    /**
     * Decodes the downloaded file and sets it for target: 0 home, 1 lock, 2 both. Afterwards it
     * restores the buttons and deletes the file.
     */
    public static void setWallpaperFromFile(WallpaperDetailsFragment wallpaperDetailsFragment, int target) throws FileNotFoundException {
        // directoryPath and fileName come from onCreateView, so this method depends on that setup
        // having run with a URL. For a URL ending in "sunset.jpg" the path is the DCIM "Themes
        // Wallpapers" folder plus "sunset.jpg", the same place startDownload writes to.
        String path = wallpaperDetailsFragment.directoryPath + File.separator + wallpaperDetailsFragment.fileName;
        File file = new File(path);
        // A missing file throws FileNotFoundException before any UI reset. If the file is not a
        // decodable image, decodeStream returns null.
        FileInputStream fileInputStream = new FileInputStream(file);
        // decodeStream reads the whole image before returning, so the stream can be closed right
        // after; a failure while closing is only printed and does not stop the set.
        Bitmap bitmap = BitmapFactory.decodeStream(fileInputStream);
        try {
            fileInputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Before API 24 there is no per-screen wallpaper API, so the user picks an app through
        // ATTACH_DATA. In that case target is ignored.
        if (Build.VERSION.SDK_INT < 24) {
            Intent intent = new Intent("android.intent.action.ATTACH_DATA");
            intent.addCategory("android.intent.category.DEFAULT");
            intent.setDataAndType(Uri.fromFile(file), "image/*");
            intent.putExtra("mimeType", "image/*");
            wallpaperDetailsFragment.startActivity(Intent.createChooser(intent, "Set As:"));
        } else {
            // Each target catches its own IOException and only prints it, so a failed set still
            // falls through to the UI reset and file deletion below, with no message shown to the
            // user.
            WallpaperManager wallpaperManager = WallpaperManager.getInstance(wallpaperDetailsFragment.getContext());
            // Any target other than 0, 1 or 2 sets nothing, but the UI reset below still runs.
            if (target == 0) {
                try {
                    HomeWallpaperSetter.apply(wallpaperManager, bitmap);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else if (target == 1) {
                try {
                    LockWallpaperSetter.apply(wallpaperManager, bitmap);
                } catch (IOException e2) {
                    e2.printStackTrace();
                }
            } else if (target == 2) {
                try {
                    // setBitmap without a which flag applies to both the system and the lock
                    // wallpaper on API 24 and later, which is why it serves target 2.
                    wallpaperManager.setBitmap(bitmap);
                } catch (IOException e3) {
                    e3.printStackTrace();
                }
            }
        }
        // Runs on every path once the file was opened, including an out-of-range target and a
        // failed set, so the three action rows return and the spinners disappear.
        wallpaperDetailsFragment.binding.detailsLlActionHome.setVisibility(View.VISIBLE);
        wallpaperDetailsFragment.binding.detailsLlActionLock.setVisibility(View.VISIBLE);
        wallpaperDetailsFragment.binding.detailsLlActionBoth.setVisibility(View.VISIBLE);
        wallpaperDetailsFragment.homeProgress.setVisibility(View.GONE);
        wallpaperDetailsFragment.lockProgress.setVisibility(View.GONE);
        wallpaperDetailsFragment.bothProgress.setVisibility(View.GONE);
        // Clears the repository's loading flag for this wallpaper's id; _wallpaper must be
        // non-null here or this line throws after the wallpaper was already set.
        wallpaperDetailsFragment.repository.updateLoadingState(wallpaperDetailsFragment._wallpaper.getId(), Boolean.FALSE);
        Log.d("devtag", path);
        // The file downloaded for this set is deleted right after setting it. The user's own
        // download stays, and so does the file handed to the chooser, whose app reads it later.
        if (Build.VERSION.SDK_INT >= 24 && !wallpaperDetailsFragment.keepDownloadedFile) {
            Log.d("devtag", "" + new File(path).delete());
        }
    }

    /**
     * The path is built before the activity check but used only after it. getWallpaperInfo returns
     * null when the current wallpaper is static, so both a static wallpaper and another app's live
     * wallpaper lead to the system live wallpaper screen.
     */
    public static void applyCurrentWallpaper(WallpaperDetailsFragment wallpaperDetailsFragment) {
        String str = wallpaperDetailsFragment.directoryPath + File.separator + wallpaperDetailsFragment.fileName;
        if (wallpaperDetailsFragment.getActivity() == null) {
            return;
        }
        WallpaperInfo wallpaperInfo = WallpaperManager.getInstance(wallpaperDetailsFragment.getActivity()).getWallpaperInfo();
        if (wallpaperInfo == null || !Objects.equals(wallpaperInfo.getPackageName(), wallpaperDetailsFragment.getActivity().getPackageName())) {
            // Both preferences receive the path before the change screen opens, so they already
            // hold it by the time the user confirms there.
            WallpaperPreferences.setCurrentWallpaperCard(wallpaperDetailsFragment.getActivity(), str);
            WallpaperPreferences.setPreviewWallpaper(str);
            Intent intent = new Intent("android.service.wallpaper.CHANGE_LIVE_WALLPAPER");
            // The extra names VideoLiveWallpaper in this app as the component to preview. Request
            // code 3 is not handled by this fragment's onActivityResult, which only examines 2296.
            intent.putExtra("android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT", new ComponentName(wallpaperDetailsFragment.getActivity(), VideoLiveWallpaper.class));
            wallpaperDetailsFragment.startActivityForResult(intent, 3);
        } else {
            // When this app's live wallpaper is already active, no screen opens; only the stored
            // card path changes and a success Snackbar shows.
            WallpaperPreferences.setCurrentWallpaperCard(wallpaperDetailsFragment.getActivity(), str);
            Snackbar.make(wallpaperDetailsFragment.binding.rootView, "Wallpaper changed successfully", Snackbar.LENGTH_SHORT).show();
        }
        // Runs after both branches, so the Both row returns and its spinner hides whether or not
        // the change screen was opened.
        wallpaperDetailsFragment.binding.detailsLlActionBoth.setVisibility(View.VISIBLE);
        wallpaperDetailsFragment.bothProgress.setVisibility(View.GONE);
    }

    // Rotates the hue with a luminance-preserving color matrix.
    public static Bitmap applyHueRotation(Bitmap bitmap, int degrees) {
        // Example: degrees 90 gives 90 % 360 = 90 and radians π / 2, so cos 0 and sin 1; degrees
        // 450 gives the same. At 0 or any multiple of 360 the radians are 0, the matrix stays the
        // identity from new ColorMatrix(), and the output is an unchanged copy.
        Paint paint = new Paint();
        ColorMatrix colorMatrix = new ColorMatrix();
        // Java precedence evaluates this as ((degrees % 360f) * π) / 180. A negative angle keeps
        // its sign, which rotates the other way.
        float radians = degrees % 360.0f * (float) Math.PI / 180.0f;
        if (radians != 0.0f) {
            float cos = (float) Math.cos(radians);
            float sin = (float) Math.sin(radians);
            // With cos 1 and sin 0 the diagonal terms are 0.787 + 0.213, 0.285 + 0.715 and 0.928 +
            // 0.072, all 1, and every off-diagonal term cancels to 0. For any angle each of the
            // first three rows sums to 1, so grays stay gray; at 90 degrees the red row becomes 0,
            // 0, 1 and takes blue. The fourth row keeps alpha.
            colorMatrix.postConcat(new ColorMatrix(new float[]{(0.787f * cos) + 0.213f + ((-0.213f) * sin), ((-0.715f) * cos) + 0.715f + ((-0.715f) * sin), ((-0.072f) * cos) + 0.072f + (0.928f * sin), 0.0f, 0.0f, (0.143f * sin) + ((-0.213f) * cos) + 0.213f, (0.28500003f * cos) + 0.715f + (0.14f * sin), ((-0.072f) * cos) + 0.072f + ((-0.283f) * sin), 0.0f, 0.0f, ((-0.787f) * sin) + ((-0.213f) * cos) + 0.213f, (0.715f * sin) + ((-0.715f) * cos) + 0.715f, (0.072f * sin) + (0.928f * cos) + 0.072f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f}));
        }
        paint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
        // The result is always a new ARGB_8888 bitmap of the source's size, even at 0 degrees;
        // applyEffect catches OutOfMemoryError around this call for large images.
        Bitmap rotated = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        new Canvas(rotated).drawBitmap(bitmap, 0.0f, 0.0f, paint);
        return rotated;
    }

    /**
     * Resets the download button to its default label and icon.
     */
    public final void refreshDownloadState() {
        // Called when a download completes and at the end of onCreateView's URL setup, so the
        // button always starts from the default state.
        this.binding.tvDownload.setText(getString(R.string.download));
        this.binding.ivDownload.setImageResource(R.drawable.ic_download);
    }

    /**
     * Queues a download of the wallpaper URL into directoryPath/fileName. Progress is reported
     * through DownloadStateListener, which acts on the mode (0 home, 1 lock, 2 both, 3 download only).
     */
    public final void startDownload(int mode) {
        // The download URL is the API base plus the model's relative URL, the same join the
        // preview uses for non-local images; here the base is added even for a local image.
        String url = RetrofitModel.getBaseUrl() + this._wallpaper.getUrl();
        String directory = this.directoryPath;
        String name = this.fileName;
        // Builds a request for url into directory/name and attaches a DownloadStateListener
        // holding mode. It is then stored in the map of the object from h70.a() under the key from
        // me2.c, takes the next value of that object's counter and is submitted. The map entry is
        // written before the submit call.
        g70 requestBuilder = new g70(url, directory, name);
        d70 request = new d70(requestBuilder);
        request.l = new DownloadStateListener(this, mode);
        request.j = new ye1() {};
        request.k = new ue1() {};
        request.m = me2.c(request.a, request.b, request.c);
        h70 queue = h70.a();
        queue.a.put(request.m, request);
        request.n = 1;
        request.d = queue.b.incrementAndGet();
        is.a().a.a.submit(new i70(request));
    }

    /**
     * Only request code 2296 is examined, and only on API 30 and later: when
     * isExternalStorageManager is still false and an activity is present, a Toast asks for storage
     * access. Every other result, including code 3 from applyCurrentWallpaper, only reaches the
     * superclass.
     */
    @Override // androidx.fragment.app.Fragment
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != 2296 || Build.VERSION.SDK_INT < 30 || Environment.isExternalStorageManager() || getActivity() == null) {
            return;
        }
        Toast.makeText(getActivity(), "Allow permission for storage access!", Toast.LENGTH_SHORT).show();
    }

    /**
     * Required views are looked up one by one, and each lookup runs only when the previous one
     * succeeded. When one fails, its else branch stores that view's ID in i, and control falls
     * through to the NullPointerException at the end. The inflater and container arguments are not
     * used; the layout is inflated without a parent, so the root's layout parameters are not
     * resolved against the container.
     */
    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = getLayoutInflater().inflate(R.layout.activity_details, (ViewGroup) null, false);
        // i starts at the first required ID and is overwritten by the failing branch before the
        // throw.
        int i = R.id.blur_wallpaper_actions;
        BlurView blurView = (BlurView) ViewFinder.findById(R.id.blur_wallpaper_actions, inflate);
        if (blurView != null) {
            FrameLayout frameLayout = (FrameLayout) inflate;
            ImageView imageView = (ImageView) ViewFinder.findById(R.id.delete, inflate);
            if (imageView != null) {
                ImageView imageView2 = (ImageView) ViewFinder.findById(R.id.details_iv_wallpaper, inflate);
                if (imageView2 != null) {
                    LinearLayout linearLayout = (LinearLayout) ViewFinder.findById(R.id.details_ll_action_both, inflate);
                    if (linearLayout != null) {
                        LinearLayout linearLayout2 = (LinearLayout) ViewFinder.findById(R.id.details_ll_action_home, inflate);
                        if (linearLayout2 != null) {
                            LinearLayout linearLayout3 = (LinearLayout) ViewFinder.findById(R.id.details_ll_action_lock, inflate);
                            if (linearLayout3 != null) {
                                SpinKitView spinKitView = (SpinKitView) ViewFinder.findById(R.id.details_pb_both, inflate);
                                if (spinKitView != null) {
                                    SpinKitView spinKitView2 = (SpinKitView) ViewFinder.findById(R.id.details_pb_home, inflate);
                                    if (spinKitView2 != null) {
                                        SpinKitView spinKitView3 = (SpinKitView) ViewFinder.findById(R.id.details_pb_lock, inflate);
                                        if (spinKitView3 != null) {
                                            SpinKitView spinKitView4 = (SpinKitView) ViewFinder.findById(R.id.details_pb_wallpaper, inflate);
                                            if (spinKitView4 != null) {
                                                TextView textView = (TextView) ViewFinder.findById(R.id.details_tv_both, inflate);
                                                if (textView != null) {
                                                    PlayerView foundPlayerView = (PlayerView) ViewFinder.findById(R.id.details_vv, inflate);
                                                    if (foundPlayerView != null) {
                                                        FrameLayout frameLayout2 = (FrameLayout) ViewFinder.findById(R.id.f_action_lock, inflate);
                                                        if (frameLayout2 != null) {
                                                            FrameLayout frameLayout3 = (FrameLayout) ViewFinder.findById(R.id.f_blur, inflate);
                                                            if (frameLayout3 != null) {
                                                                FrameLayout frameLayout4 = (FrameLayout) ViewFinder.findById(R.id.f_dark, inflate);
                                                                if (frameLayout4 != null) {
                                                                    FrameLayout frameLayout5 = (FrameLayout) ViewFinder.findById(R.id.f_gray, inflate);
                                                                    if (frameLayout5 != null) {
                                                                        FrameLayout frameLayout6 = (FrameLayout) ViewFinder.findById(R.id.f_hue, inflate);
                                                                        if (frameLayout6 != null) {
                                                                            FrameLayout frameLayout7 = (FrameLayout) ViewFinder.findById(R.id.f_ll_action_home, inflate);
                                                                            if (frameLayout7 != null) {
                                                                                FrameLayout frameLayout8 = (FrameLayout) ViewFinder.findById(R.id.frameLayout, inflate);
                                                                                if (frameLayout8 != null) {
                                                                                    HSLColorPickerSeekBar hSLColorPickerSeekBar = (HSLColorPickerSeekBar) ViewFinder.findById(R.id.hueSeekBar, inflate);
                                                                                    if (hSLColorPickerSeekBar != null) {
                                                                                        FrameLayout frameLayout9 = (FrameLayout) ViewFinder.findById(R.id.ib_back, inflate);
                                                                                        if (frameLayout9 != null) {
                                                                                            FrameLayout frameLayout10 = (FrameLayout) ViewFinder.findById(R.id.ib_close, inflate);
                                                                                            if (frameLayout10 != null) {
                                                                                                FrameLayout frameLayout11 = (FrameLayout) ViewFinder.findById(R.id.ib_filter_back, inflate);
                                                                                                if (frameLayout11 != null) {
                                                                                                    ImageView imageView3 = (ImageView) ViewFinder.findById(R.id.iv_download, inflate);
                                                                                                    if (imageView3 != null) {
                                                                                                        ImageView imageView4 = (ImageView) ViewFinder.findById(R.id.iv_empty_hue, inflate);
                                                                                                        if (imageView4 != null) {
                                                                                                            ImageView imageView5 = (ImageView) ViewFinder.findById(R.id.iv_fav, inflate);
                                                                                                            if (imageView5 != null) {
                                                                                                                LinearLayout linearLayout4 = (LinearLayout) ViewFinder.findById(R.id.ll_blur, inflate);
                                                                                                                if (linearLayout4 != null) {
                                                                                                                    LinearLayout linearLayout5 = (LinearLayout) ViewFinder.findById(R.id.ll_dark, inflate);
                                                                                                                    if (linearLayout5 != null) {
                                                                                                                        LinearLayout linearLayout6 = (LinearLayout) ViewFinder.findById(R.id.ll_download, inflate);
                                                                                                                        if (linearLayout6 != null) {
                                                                                                                            LinearLayout linearLayout7 = (LinearLayout) ViewFinder.findById(R.id.ll_effects, inflate);
                                                                                                                            if (linearLayout7 != null) {
                                                                                                                                LinearLayout linearLayout8 = (LinearLayout) ViewFinder.findById(R.id.ll_effects_actions, inflate);
                                                                                                                                if (linearLayout8 != null) {
                                                                                                                                    LinearLayout linearLayout9 = (LinearLayout) ViewFinder.findById(R.id.ll_fav, inflate);
                                                                                                                                    if (linearLayout9 != null) {
                                                                                                                                        LinearLayout linearLayout10 = (LinearLayout) ViewFinder.findById(R.id.ll_gray, inflate);
                                                                                                                                        if (linearLayout10 != null) {
                                                                                                                                            LinearLayout linearLayout11 = (LinearLayout) ViewFinder.findById(R.id.ll_hue, inflate);
                                                                                                                                            if (linearLayout11 != null) {
                                                                                                                                                LinearLayout linearLayout12 = (LinearLayout) ViewFinder.findById(R.id.ll_main_actions, inflate);
                                                                                                                                                if (linearLayout12 != null) {
                                                                                                                                                    LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) ViewFinder.findById(R.id.ll_seek_bar, inflate);
                                                                                                                                                    if (linearLayoutCompat != null) {
                                                                                                                                                        LinearLayout linearLayout13 = (LinearLayout) ViewFinder.findById(R.id.ll_set_wallpaper, inflate);
                                                                                                                                                        if (linearLayout13 != null) {
                                                                                                                                                            LinearLayout linearLayout14 = (LinearLayout) ViewFinder.findById(R.id.ll_set_wallpaper_actions, inflate);
                                                                                                                                                            if (linearLayout14 != null) {
                                                                                                                                                                LinearLayout linearLayout15 = (LinearLayout) ViewFinder.findById(R.id.ll_share, inflate);
                                                                                                                                                                if (linearLayout15 != null) {
                                                                                                                                                                    NumberProgressBar numberProgressBar = (NumberProgressBar) ViewFinder.findById(R.id.numberProgressBar, inflate);
                                                                                                                                                                    if (numberProgressBar != null) {
                                                                                                                                                                        ImageView imageView6 = (ImageView) ViewFinder.findById(R.id.save, inflate);
                                                                                                                                                                        if (imageView6 != null) {
                                                                                                                                                                            SeekBar seekBar = (SeekBar) ViewFinder.findById(R.id.seekbar_radius, inflate);
                                                                                                                                                                            if (seekBar != null) {
                                                                                                                                                                                TextView textView2 = (TextView) ViewFinder.findById(R.id.textView2, inflate);
                                                                                                                                                                                if (textView2 != null) {
                                                                                                                                                                                    TextView textView3 = (TextView) ViewFinder.findById(R.id.tv_download, inflate);
                                                                                                                                                                                    if (textView3 != null) {
                                                                                                                                                                                        TextView textView4 = (TextView) ViewFinder.findById(R.id.tv_fav, inflate);
                                                                                                                                                                                        if (textView4 != null) {
                                                                                                                                                                                            // Some of the views checked above are passed to the
                                                                                                                                                                                            // binding, while the spinners, player view and
                                                                                                                                                                                            // both-label are fetched again below with
                                                                                                                                                                                            // findViewById into fields.
                                                                                                                                                                                            this.binding = new ActivityDetailsBinding(frameLayout, blurView, imageView, imageView2, linearLayout, linearLayout2, linearLayout3, frameLayout2, frameLayout7, hSLColorPickerSeekBar, frameLayout9, frameLayout10, frameLayout11, imageView3, imageView4, imageView5, linearLayout4, linearLayout5, linearLayout6, linearLayout7, linearLayout8, linearLayout9, linearLayout10, linearLayout11, linearLayout12, linearLayoutCompat, linearLayout13, linearLayout14, linearLayout15, imageView6, seekBar, textView3, textView4);
                                                                                                                                                                                            StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
                                                                                                                                                                                            // setWallpaperFromFile and setWallpaperBitmap both
                                                                                                                                                                                            // call this repository when they finish, so it has
                                                                                                                                                                                            // to exist before any set can complete.
                                                                                                                                                                                            this.repository = new WallpaperRepository(getActivity(), this);
                                                                                                                                                                                            // hasStoragePermission launches the permission
                                                                                                                                                                                            // contract itself, and when it returns false the
                                                                                                                                                                                            // runtime request with code 1 is issued too.
                                                                                                                                                                                            if (!hasStoragePermission()) {
                                                                                                                                                                                                requestStoragePermissions();
                                                                                                                                                                                            }
                                                                                                                                                                                            if (getArguments() != null) {
                                                                                                                                                                                                // Without arguments _wallpaper stays null, the URL
                                                                                                                                                                                                // block below is skipped, fileName and directoryPath
                                                                                                                                                                                                // stay null and isImage stays false, so the
                                                                                                                                                                                                // video-mode branch further down runs.
                                                                                                                                                                                                this._wallpaper = (WallpaperModel) getArguments().getSerializable("IMAGE_KEY");
                                                                                                                                                                                            }
                                                                                                                                                                                            // These assignments go to the shared jp.f instance
                                                                                                                                                                                            // rather than to a new object, so they hold for
                                                                                                                                                                                            // every later request in the process; h70.a() is the
                                                                                                                                                                                            // same call startDownload uses to obtain the object
                                                                                                                                                                                            // it queues into.
                                                                                                                                                                                            t10 httpClient = new t10();
                                                                                                                                                                                            jp downloaderConfig = jp.f;
                                                                                                                                                                                            downloaderConfig.a = 20000;
                                                                                                                                                                                            downloaderConfig.b = 20000;
                                                                                                                                                                                            downloaderConfig.c = "PRDownloader";
                                                                                                                                                                                            downloaderConfig.d = httpClient;
                                                                                                                                                                                            downloaderConfig.e = new vb0();
                                                                                                                                                                                            h70.a();
                                                                                                                                                                                            this.binding.detailsIvWallpaper.setDrawingCacheEnabled(true);
                                                                                                                                                                                            // The fields are filled through findViewById on the
                                                                                                                                                                                            // root; the pb IDs were checked above as
                                                                                                                                                                                            // SpinKitView, which extends ProgressBar, so the
                                                                                                                                                                                            // ProgressBar casts hold.
                                                                                                                                                                                            this.wallpaperImageView = (ImageView) frameLayout.findViewById(R.id.details_iv_wallpaper);
                                                                                                                                                                                            PlayerView playerView2 = (PlayerView) frameLayout.findViewById(R.id.details_vv);
                                                                                                                                                                                            this.playerView = playerView2;
                                                                                                                                                                                            playerView2.setVisibility(View.GONE);
                                                                                                                                                                                            this.homeProgress = (ProgressBar) frameLayout.findViewById(R.id.details_pb_home);
                                                                                                                                                                                            this.lockProgress = (ProgressBar) frameLayout.findViewById(R.id.details_pb_lock);
                                                                                                                                                                                            this.bothProgress = (ProgressBar) frameLayout.findViewById(R.id.details_pb_both);
                                                                                                                                                                                            this.bothTextView = (TextView) frameLayout.findViewById(R.id.details_tv_both);
                                                                                                                                                                                            this.wallpaperProgress = (ProgressBar) frameLayout.findViewById(R.id.details_pb_wallpaper);
                                                                                                                                                                                            // A Drawable reports redraws to a single callback
                                                                                                                                                                                            // view, so each spinner gets its own y60 instance
                                                                                                                                                                                            // instead of sharing one.
                                                                                                                                                                                            y60 homeSprite = new y60();
                                                                                                                                                                                            y60 lockSprite = new y60();
                                                                                                                                                                                            y60 bothSprite = new y60();
                                                                                                                                                                                            this.homeProgress.setIndeterminateDrawable(homeSprite);
                                                                                                                                                                                            this.lockProgress.setIndeterminateDrawable(lockSprite);
                                                                                                                                                                                            this.bothProgress.setIndeterminateDrawable(bothSprite);
                                                                                                                                                                                            this.progressBar = (NumberProgressBar) frameLayout.findViewById(R.id.numberProgressBar);
                                                                                                                                                                                            WallpaperModel wallpaper = this._wallpaper;
                                                                                                                                                                                            // A null or empty URL skips all file and mode setup
                                                                                                                                                                                            // below, so fileName and directoryPath stay null and
                                                                                                                                                                                            // isImage stays false.
                                                                                                                                                                                            if (wallpaper != null && !TextUtils.isEmpty(wallpaper.getUrl())) {
                                                                                                                                                                                                updateFavoriteIcon(this._wallpaper.getFav());
                                                                                                                                                                                                // Example: URL "img/cats/sunset.JPG" gives fileName
                                                                                                                                                                                                // "sunset.JPG" and extension "jpg". With no "/"
                                                                                                                                                                                                // lastIndexOf returns -1, so + 1 keeps the whole
                                                                                                                                                                                                // URL; with no "." the whole name becomes the
                                                                                                                                                                                                // extension.
                                                                                                                                                                                                String name = this._wallpaper.getUrl().substring(this._wallpaper.getUrl().lastIndexOf("/") + 1);
                                                                                                                                                                                                this.fileName = name;
                                                                                                                                                                                                String extension = name.substring(name.lastIndexOf(".") + 1).toLowerCase();
                                                                                                                                                                                                // getExternalStoragePublicDirectory gives the shared
                                                                                                                                                                                                // DCIM folder; mkdir creates only the last level, so
                                                                                                                                                                                                // DCIM itself must already exist for the folder to
                                                                                                                                                                                                // appear.
                                                                                                                                                                                                String directory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath() + File.separator + "Themes Wallpapers";
                                                                                                                                                                                                this.directoryPath = directory;
                                                                                                                                                                                                File file = new File(directory);
                                                                                                                                                                                                if (!file.exists()) {
                                                                                                                                                                                                    file.mkdir();
                                                                                                                                                                                                }
                                                                                                                                                                                                Log.d("devtagdir", this.directoryPath);
                                                                                                                                                                                                // Only mp4, wmv, flv, avi and mov select video mode;
                                                                                                                                                                                                // every other extension, including a name without a
                                                                                                                                                                                                // dot, is treated as an image.
                                                                                                                                                                                                if (!extension.equals("mp4") && !extension.equals("wmv") && !extension.equals("flv") && !extension.equals("avi") && !extension.equals("mov")) {
                                                                                                                                                                                                    // Image mode shows the effects button, the home and
                                                                                                                                                                                                    // lock rows, the image view and its spinner, hides
                                                                                                                                                                                                    // the player and labels the Both row "both".
                                                                                                                                                                                                    this.binding.llEffects.setVisibility(View.VISIBLE);
                                                                                                                                                                                                    this.isImage = true;
                                                                                                                                                                                                    this.wallpaperProgress.setVisibility(View.VISIBLE);
                                                                                                                                                                                                    this.wallpaperImageView.setVisibility(View.VISIBLE);
                                                                                                                                                                                                    this.playerView.setVisibility(View.GONE);
                                                                                                                                                                                                    this.binding.fActionLock.setVisibility(View.VISIBLE);
                                                                                                                                                                                                    this.binding.fLlActionHome.setVisibility(View.VISIBLE);
                                                                                                                                                                                                    this.binding.detailsLlActionHome.setVisibility(View.VISIBLE);
                                                                                                                                                                                                    this.binding.detailsLlActionLock.setVisibility(View.VISIBLE);
                                                                                                                                                                                                    this.binding.detailsLlActionBoth.setVisibility(View.VISIBLE);
                                                                                                                                                                                                    this.bothTextView.setText(R.string.both);
                                                                                                                                                                                                    String imageUrl = RetrofitModel.getBaseUrl() + this._wallpaper.getUrl();
                                                                                                                                                                                                    // A local image is loaded from its URL as given,
                                                                                                                                                                                                    // without the base, and cannot be favorited, so the
                                                                                                                                                                                                    // favorite row is hidden.
                                                                                                                                                                                                    if (this._wallpaper.getLocalImage()) {
                                                                                                                                                                                                        this.binding.llFav.setVisibility(View.GONE);
                                                                                                                                                                                                        imageUrl = this._wallpaper.getUrl();
                                                                                                                                                                                                    } else {
                                                                                                                                                                                                        this.binding.llFav.setVisibility(View.VISIBLE);
                                                                                                                                                                                                    }
                                                                                                                                                                                                    // Glide loads the image center-cropped into the
                                                                                                                                                                                                    // image view, and WallpaperLoadListener receives the
                                                                                                                                                                                                    // outcome of that load.
                                                                                                                                                                                                    Glide.with(this).load(imageUrl).listener(new WallpaperLoadListener(this)).centerCrop().into(this.wallpaperImageView);
                                                                                                                                                                                                } else {
                                                                                                                                                                                                    // Video mode shows the player and its spinner and
                                                                                                                                                                                                    // only the Both row, labelled "change"; home, lock
                                                                                                                                                                                                    // and effects are hidden.
                                                                                                                                                                                                    this.isImage = false;
                                                                                                                                                                                                    this.wallpaperProgress.setVisibility(View.VISIBLE);
                                                                                                                                                                                                    this.wallpaperImageView.setVisibility(View.GONE);
                                                                                                                                                                                                    this.playerView.setVisibility(View.VISIBLE);
                                                                                                                                                                                                    this.binding.detailsLlActionHome.setVisibility(View.GONE);
                                                                                                                                                                                                    this.binding.detailsLlActionLock.setVisibility(View.GONE);
                                                                                                                                                                                                    this.binding.fActionLock.setVisibility(View.GONE);
                                                                                                                                                                                                    this.binding.fLlActionHome.setVisibility(View.GONE);
                                                                                                                                                                                                    this.binding.detailsLlActionBoth.setVisibility(View.VISIBLE);
                                                                                                                                                                                                    this.bothTextView.setText(R.string.change);
                                                                                                                                                                                                    this.binding.llEffects.setVisibility(View.GONE);
                                                                                                                                                                                                }
                                                                                                                                                                                                if (!this.isImage) {
                                                                                                                                                                                                    String thumbnailVideoUrl = this._wallpaper.getThumbnailVideoUrl().substring(this._wallpaper.getThumbnailVideoUrl().lastIndexOf("/") + 1);
                                                                                                                                                                                                }
                                                                                                                                                                                                refreshDownloadState();
                                                                                                                                                                                            }
                                                                                                                                                                                            // The three listeners are attached in both modes,
                                                                                                                                                                                            // but a row that is gone cannot be clicked, so in
                                                                                                                                                                                            // video mode only the Both row reacts.
                                                                                                                                                                                            this.binding.detailsLlActionHome.setOnClickListener(new HomeActionClickListener(this));
                                                                                                                                                                                            this.binding.detailsLlActionLock.setOnClickListener(new LockActionClickListener(this));
                                                                                                                                                                                            this.binding.detailsLlActionBoth.setOnClickListener(new BothActionClickListener(this));
                                                                                                                                                                                            // This second hasStoragePermission call launches the
                                                                                                                                                                                            // permission contract again. When it reports true,
                                                                                                                                                                                            // the net effect of the calls below is: home and
                                                                                                                                                                                            // lock rows gone, Both visible, all three spinners
                                                                                                                                                                                            // gone; when false, the runtime request runs and
                                                                                                                                                                                            // visibility stays as set above.
                                                                                                                                                                                            if (!this.isImage) {
                                                                                                                                                                                                if (!hasStoragePermission()) {
                                                                                                                                                                                                    requestStoragePermissions();
                                                                                                                                                                                                } else {
                                                                                                                                                                                                    this.binding.detailsLlActionHome.setVisibility(View.GONE);
                                                                                                                                                                                                    this.binding.detailsLlActionLock.setVisibility(View.GONE);
                                                                                                                                                                                                    this.binding.detailsLlActionBoth.setVisibility(View.GONE);
                                                                                                                                                                                                    this.homeProgress.setVisibility(View.GONE);
                                                                                                                                                                                                    this.lockProgress.setVisibility(View.GONE);
                                                                                                                                                                                                    this.bothProgress.setVisibility(View.GONE);
                                                                                                                                                                                                    this.binding.detailsLlActionHome.setVisibility(View.GONE);
                                                                                                                                                                                                    this.binding.detailsLlActionLock.setVisibility(View.GONE);
                                                                                                                                                                                                    this.binding.detailsLlActionBoth.setVisibility(View.VISIBLE);
                                                                                                                                                                                                    this.homeProgress.setVisibility(View.GONE);
                                                                                                                                                                                                    this.lockProgress.setVisibility(View.GONE);
                                                                                                                                                                                                    this.bothProgress.setVisibility(View.GONE);
                                                                                                                                                                                                }
                                                                                                                                                                                            }
                                                                                                                                                                                            // Each top button and the set-wallpaper row gets a
                                                                                                                                                                                            // listener built with this fragment; the back
                                                                                                                                                                                            // button's listener also receives 1.
                                                                                                                                                                                            this.binding.ibClose.setOnClickListener(new CloseClickListener(this));
                                                                                                                                                                                            this.binding.ibBack.setOnClickListener(new MultiActionClickListener(1, this));
                                                                                                                                                                                            this.binding.ibFilterBack.setOnClickListener(new FilterBackClickListener(this));
                                                                                                                                                                                            this.binding.llSetWallpaper.setOnClickListener(new SetWallpaperClickListener(this));
                                                                                                                                                                                            // The selector background supplies the outline, and
                                                                                                                                                                                            // clipping to it trims the blurred panel to the
                                                                                                                                                                                            // shape of that background.
                                                                                                                                                                                            this.binding.blurWallpaperActions.setBackgroundResource(R.drawable.setas_bg_selector);
                                                                                                                                                                                            this.binding.blurWallpaperActions.setOutlineProvider(ViewOutlineProvider.BACKGROUND);
                                                                                                                                                                                            this.binding.blurWallpaperActions.setClipToOutline(true);
                                                                                                                                                                                            // Replaces the BlurView's field c: the old
                                                                                                                                                                                            // controller is destroyed first, then an ag built
                                                                                                                                                                                            // from blurView2.r, the BlurView and the root view
                                                                                                                                                                                            // takes its place. It then receives the decor view's
                                                                                                                                                                                            // background, an mo1 on the activity and 5.0 in its
                                                                                                                                                                                            // field c before c(true) is called.
                                                                                                                                                                                            if (getActivity() != null) {
                                                                                                                                                                                                Drawable background = getActivity().getWindow().getDecorView().getBackground();
                                                                                                                                                                                                ActivityDetailsBinding detailsBinding = this.binding;
                                                                                                                                                                                                BlurView blurView2 = detailsBinding.blurWallpaperActions;
                                                                                                                                                                                                ag blurController = new ag(blurView2.r, blurView2, detailsBinding.rootView);
                                                                                                                                                                                                blurView2.c.destroy();
                                                                                                                                                                                                blurView2.c = blurController;
                                                                                                                                                                                                blurController.D = background;
                                                                                                                                                                                                blurController.t = new mo1(getActivity());
                                                                                                                                                                                                blurController.c = 5.0f;
                                                                                                                                                                                                blurController.c(true);
                                                                                                                                                                                                blurController.E = false;
                                                                                                                                                                                            }
                                                                                                                                                                                            // The remaining action buttons each get a listener
                                                                                                                                                                                            // built with this fragment; the effect buttons lead
                                                                                                                                                                                            // into the effect state shared with applyEffect and
                                                                                                                                                                                            // resetEffects.
                                                                                                                                                                                            this.binding.llDownload.setOnClickListener(new DownloadClickListener(this));
                                                                                                                                                                                            this.binding.llFav.setOnClickListener(new FavoriteClickListener(this));
                                                                                                                                                                                            this.binding.llEffects.setOnClickListener(new EffectsClickListener(this));
                                                                                                                                                                                            this.binding.llBlur.setOnClickListener(new BlurClickListener(this));
                                                                                                                                                                                            this.binding.llHue.setOnClickListener(new HueClickListener(this));
                                                                                                                                                                                            this.binding.llGray.setOnClickListener(new GrayClickListener(this));
                                                                                                                                                                                            this.binding.llDark.setOnClickListener(new DarkClickListener(this));
                                                                                                                                                                                            // seekbarRadius serves blur and saturation, whose
                                                                                                                                                                                            // maxima updateEffectValue switches, while the hue
                                                                                                                                                                                            // picker gets its listener through its u collection
                                                                                                                                                                                            // instead of a setter.
                                                                                                                                                                                            this.binding.seekbarRadius.setOnSeekBarChangeListener(new RadiusSeekBarListener(this));
                                                                                                                                                                                            this.binding.hueSeekBar.u.add(new HueSeekBarListener(this));
                                                                                                                                                                                            this.binding.llShare.setOnClickListener(new ShareClickListener(this));
                                                                                                                                                                                            if (getActivity() != null) {
                                                                                                                                                                                                LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(getActivity());
                                                                                                                                                                                                IntentFilter intentFilter = new IntentFilter();
                                                                                                                                                                                                intentFilter.addAction("progress_update");
                                                                                                                                                                                                // Registered with the local broadcast manager, and
                                                                                                                                                                                                // onDestroyView unregisters it.
                                                                                                                                                                                                broadcastManager.registerReceiver(this.downloadReceiver, intentFilter);
                                                                                                                                                                                            }
                                                                                                                                                                                            // The returned root is the FrameLayout that was also
                                                                                                                                                                                            // given to the binding as its root view.
                                                                                                                                                                                            return frameLayout;
                                                                                                                                                                                        }
                                                                                                                                                                                        i = R.id.tv_fav;
                                                                                                                                                                                    } else {
                                                                                                                                                                                        i = R.id.tv_download;
                                                                                                                                                                                    }
                                                                                                                                                                                } else {
                                                                                                                                                                                    i = R.id.textView2;
                                                                                                                                                                                }
                                                                                                                                                                            } else {
                                                                                                                                                                                i = R.id.seekbar_radius;
                                                                                                                                                                            }
                                                                                                                                                                        } else {
                                                                                                                                                                            i = R.id.save;
                                                                                                                                                                        }
                                                                                                                                                                    } else {
                                                                                                                                                                        i = R.id.numberProgressBar;
                                                                                                                                                                    }
                                                                                                                                                                } else {
                                                                                                                                                                    i = R.id.ll_share;
                                                                                                                                                                }
                                                                                                                                                            } else {
                                                                                                                                                                i = R.id.ll_set_wallpaper_actions;
                                                                                                                                                            }
                                                                                                                                                        } else {
                                                                                                                                                            i = R.id.ll_set_wallpaper;
                                                                                                                                                        }
                                                                                                                                                    } else {
                                                                                                                                                        i = R.id.ll_seek_bar;
                                                                                                                                                    }
                                                                                                                                                } else {
                                                                                                                                                    i = R.id.ll_main_actions;
                                                                                                                                                }
                                                                                                                                            } else {
                                                                                                                                                i = R.id.ll_hue;
                                                                                                                                            }
                                                                                                                                        } else {
                                                                                                                                            i = R.id.ll_gray;
                                                                                                                                        }
                                                                                                                                    } else {
                                                                                                                                        i = R.id.ll_fav;
                                                                                                                                    }
                                                                                                                                } else {
                                                                                                                                    i = R.id.ll_effects_actions;
                                                                                                                                }
                                                                                                                            } else {
                                                                                                                                i = R.id.ll_effects;
                                                                                                                            }
                                                                                                                        } else {
                                                                                                                            i = R.id.ll_download;
                                                                                                                        }
                                                                                                                    } else {
                                                                                                                        i = R.id.ll_dark;
                                                                                                                    }
                                                                                                                } else {
                                                                                                                    i = R.id.ll_blur;
                                                                                                                }
                                                                                                            } else {
                                                                                                                i = R.id.iv_fav;
                                                                                                            }
                                                                                                        } else {
                                                                                                            i = R.id.iv_empty_hue;
                                                                                                        }
                                                                                                    } else {
                                                                                                        i = R.id.iv_download;
                                                                                                    }
                                                                                                } else {
                                                                                                    i = R.id.ib_filter_back;
                                                                                                }
                                                                                            } else {
                                                                                                i = R.id.ib_close;
                                                                                            }
                                                                                        } else {
                                                                                            i = R.id.ib_back;
                                                                                        }
                                                                                    } else {
                                                                                        i = R.id.hueSeekBar;
                                                                                    }
                                                                                } else {
                                                                                    i = R.id.frameLayout;
                                                                                }
                                                                            } else {
                                                                                i = R.id.f_ll_action_home;
                                                                            }
                                                                        } else {
                                                                            i = R.id.f_hue;
                                                                        }
                                                                    } else {
                                                                        i = R.id.f_gray;
                                                                    }
                                                                } else {
                                                                    i = R.id.f_dark;
                                                                }
                                                            } else {
                                                                i = R.id.f_blur;
                                                            }
                                                        } else {
                                                            i = R.id.f_action_lock;
                                                        }
                                                    } else {
                                                        i = R.id.details_vv;
                                                    }
                                                }
                                            } else {
                                                i = R.id.details_pb_wallpaper;
                                            }
                                        } else {
                                            i = R.id.details_pb_lock;
                                        }
                                    } else {
                                        i = R.id.details_pb_home;
                                    }
                                } else {
                                    i = R.id.details_pb_both;
                                }
                            } else {
                                i = R.id.details_ll_action_lock;
                            }
                        } else {
                            i = R.id.details_ll_action_home;
                        }
                    } else {
                        i = R.id.details_ll_action_both;
                    }
                } else {
                    i = R.id.details_iv_wallpaper;
                }
            } else {
                i = R.id.delete;
            }
        } else {
            i = R.id.blur_wallpaper_actions;
        }
        // Reached only when a lookup failed; getResourceName turns i into the resource's name for
        // the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    /**
     * Uses binding.rootView for the Snackbar, so the view must already exist when the result
     * arrives.
     */
    @Override // androidx.fragment.app.Fragment
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 1, the one used by requestStoragePermissions, with a first result of
        // PERMISSION_GRANTED, counts as granted. Any other code also shows "denied".
        if (requestCode == 1 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            Snackbar.make(this.binding.rootView, R.string.permission_granted, Snackbar.LENGTH_SHORT).show();
        } else {
            Snackbar.make(this.binding.rootView, R.string.permission_denied, Snackbar.LENGTH_SHORT).show();
        }
    }

    /**
     * isFav is unboxed by the if, so it must not be null. The label names the action the button
     * offers next: un_save when the wallpaper is a favorite, save when not, and the model's flag
     * is set to match. Without a model or a context nothing changes.
     */
    public final void updateFavoriteIcon(Boolean isFav) {
        TextView textView;
        int textId;
        if (this._wallpaper != null && getContext() != null) {
            if (isFav) {
                this.binding.ivFav.setImageResource(R.drawable.ic_fav);
                this._wallpaper.setFav(Boolean.TRUE);
                textView = this.binding.tvFav;
                textId = R.string.un_save;
            } else {
                this.binding.ivFav.setImageResource(R.drawable.ic_fav_un_active);
                this._wallpaper.setFav(Boolean.FALSE);
                textView = this.binding.tvFav;
                textId = R.string.save;
            }
            textView.setText(getString(textId));
        }
    }

    /**
     * The flag starts true and is returned as soon as launch returns; PermissionResultCallback
     * receives the same flag. API 33 and later ask for READ_MEDIA_IMAGES, older versions for both
     * external storage permissions, the same split requestStoragePermissions uses.
     */
    public final boolean hasStoragePermission() {
        AtomicBoolean granted = new AtomicBoolean(true);
        String[] permissions = Build.VERSION.SDK_INT >= 33 ? new String[]{"android.permission.READ_MEDIA_IMAGES"} : new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};
        this.permissionLauncher.launch(permissions, new PermissionResultCallback(granted));
        return granted.get();
    }

    /**
     * Request code 1 is the value onRequestPermissionsResult checks. The request goes through
     * ActivityCompat with the host activity, and without an activity nothing is asked.
     */
    public final void requestStoragePermissions() {
        String[] permissions;
        if (getActivity() == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= 33) {
            permissions = new String[]{"android.permission.READ_MEDIA_IMAGES"};
        } else {
            permissions = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};
        }
        ActivityCompat.requestPermissions(getActivity(), permissions, 1);
    }

    /**
     * Returns early without an activity or with an empty thumbnail video URL, leaving _player
     * null, so on API 24 and later onResume calls it once more. The video played is the base URL
     * plus the thumbnail video URL, not the model's main URL.
     */
    public final void initializePlayer() {
        if (getActivity() == null || TextUtils.isEmpty(this._wallpaper.getThumbnailVideoUrl())) {
            return;
        }
        ce0 playerBuilder = new ce0(getActivity());
        l8.e(!playerBuilder.t);
        playerBuilder.t = true;
        this._player = new ye0(playerBuilder);
        String str = RetrofitModel.getBaseUrl() + this._wallpaper.getThumbnailVideoUrl();
        w51.b itemBuilder = new w51.b();
        itemBuilder.b = str == null ? null : Uri.parse(str);
        w51 mediaItem = itemBuilder.a();
        ye0 player = this._player;
        co1 mediaItems = ju0.z(mediaItem);
        player.v0();
        ArrayList sources = new ArrayList<>();
        int removedAll = 0;
        // Each item from mediaItems is converted through player.q.b into the sources list, which
        // both branches below pass to a0.
        for (int index = 0; index < mediaItems.t; index++) {
            w51 item = (w51) mediaItems.get(index);
            sources.add(player.q.b(item));
        }
        player.v0();
        // Math.min with Integer.MAX_VALUE always equals holders.size(), e.g. 0 for an empty list;
        // the non-empty branch passes min to a0 and to h.
        ArrayList holders = player.o;
        int min = Math.min(Integer.MAX_VALUE, holders.size());
        boolean empty = holders.isEmpty();
        hf0 internalPlayer = player.k;
        // The branches differ by whether player.o was empty: the first computes a starting window
        // and position and sends message 17; the second keeps the old position where the new
        // timeline can resolve it and sends through h with min.
        if (empty) {
            // useDefaultPosition is 1 only when player.g0 is -1; then the window comes from
            // timeline.a(player.F) and the position becomes -9223372036854775807, which is
            // Long.MIN_VALUE + 1.
            int useDefaultPosition = player.g0 == -1 ? 1 : 0;
            player.v0();
            int windowIndex = player.h0(player.f0);
            long position = player.S();
            player.G++;
            if (!holders.isEmpty()) {
                int size = holders.size();
                for (int index = size - 1; index >= 0; index--) {
                    holders.remove(index);
                }
                player.L = player.L.b(size);
            }
            ArrayList holderList = player.a0(sources, 0);
            fi1 timeline = new fi1(holders, player.L);
            boolean timelineEmpty = timeline.q();
            int windowCount = timeline.y;
            // xt0 is thrown when the timeline's q() is false and its y is at most -1.
            if (!timelineEmpty && -1 >= windowCount) {
                throw new xt0();
            }
            if (useDefaultPosition != 0) {
                windowIndex = timeline.a(player.F);
                position = -9223372036854775807L;
            }
            wh1 info = player.j0(player.f0, timeline, player.k0(timeline, windowIndex, position));
            int state = info.e;
            // The state from info.e is kept when windowIndex is -1 or the state is 1. Otherwise it
            // becomes 2 when q() is false and windowIndex is below y, else 4; e.g. windowIndex 0
            // with y 1 and state 3 gives 2, while windowIndex 1 with y 1 gives 4.
            if (windowIndex != -1 && state != 1) {
                if (!timeline.q() && windowIndex < windowCount) {
                    state = 2;
                } else {
                    state = 4;
                }
            }
            wh1 newInfo = info.f(state);
            long positionUs = ce2.K(position);
            rx1 shuffleOrder = player.L;
            hf0.a message = new hf0.a(holderList, shuffleOrder, windowIndex, positionUs);
            internalPlayer.x.k(17, message).a();
            // The fourth argument is true only when player.f0.b.a differs from newInfo.b.a and
            // player.f0.a.q() is false.
            player.t0(newInfo, 0, 1, !player.f0.b.a.equals(newInfo.b.a) && !player.f0.a.q(), 4, player.g0(newInfo), -1, false);
        } else {
            wh1 oldInfo = player.f0;
            i72 oldTimeline = oldInfo.a;
            player.G++;
            ArrayList holderList = player.a0(sources, min);
            fi1 timeline = new fi1(holders, player.L);
            int windowIndex = player.h0(oldInfo);
            long contentPosition = player.f0(oldInfo);
            Pair pair;
            int newWindowIndex;
            // When both timelines report q() false, the old window and position are mapped into
            // the new timeline through pair.first. If timeline.b does not find that key, hf0.J
            // looks for a replacement; without one the window becomes -1 and the position
            // Long.MIN_VALUE + 1.
            if (!oldTimeline.q() && !timeline.q()) {
                pair = oldTimeline.j(player.a_4, player.n, windowIndex, ce2.K(contentPosition));
                Object first = pair.first;
                if (timeline.b(first) == -1) {
                    Object resolved = hf0.J(player.a_4, player.n, player.E, player.F, first, oldTimeline, timeline);
                    if (resolved != null) {
                        i72.b period = player.n;
                        timeline.h(resolved, period);
                        int periodWindow = period.s;
                        pair = player.k0(timeline, periodWindow, ce2.V(timeline.n(periodWindow, player.a_4).C));
                    } else {
                        newWindowIndex = -1;
                        contentPosition = -9223372036854775807L;
                        pair = player.k0(timeline, newWindowIndex, contentPosition);
                    }
                }
            } else {
                // removedAll, declared as 0 before the loop, becomes 1 only when the old
                // timeline's q() is false and the new one's is true; then the window is -1 and the
                // position is reset, otherwise the old window and content position carry over.
                if (!oldTimeline.q() && timeline.q()) {
                    removedAll = 1;
                }
                newWindowIndex = removedAll != 0 ? -1 : windowIndex;
                if (removedAll != 0) {
                    contentPosition = -9223372036854775807L;
                }
                pair = player.k0(timeline, newWindowIndex, contentPosition);
            }
            wh1 info = player.j0(oldInfo, timeline, pair);
            rx1 shuffleOrder = player.L;
            // Unlike the first branch, the message carries window -1 and is sent through h with
            // min, and t0's fifth argument is 5 here against 4 there.
            hf0.a message = new hf0.a(holderList, shuffleOrder, -1, -9223372036854775807L);
            internalPlayer.x.h(message, min).a();
            player.t0(info, 0, 1, false, 5, -9223372036854775807L, -1, false);
        }
        // The media setup above finishes before the player is attached to playerView, so the view
        // receives a player that already has its item.
        this._player.b();
        this._player.p0(true);
        this.playerView.setPlayer(this._player);
        this._player.D(2);
        // Resize mode 4 is AspectRatioFrameLayout's zoom mode, which scales the video to fill the
        // view and crops what overflows.
        this.playerView.setResizeMode(4);
        ye0 scalingPlayer = this._player;
        scalingPlayer.v0();
        scalingPlayer.V = 2;
        scalingPlayer.n0(2, 4, 2);
        ye0 listenerPlayer = this._player;
        // Only L acts among these callbacks: 2 shows the preview spinner, 3 shows the player view
        // and hides the spinner, 4 hides the spinner, and other values are ignored.
        zh1.c listener = new zh1.c() {
            @Override
            public final void H(boolean z4) {
            }

            @Override
            public final void J(int i6, boolean z4) {
            }

            @Override
            public final void L(int i6) {
                WallpaperDetailsFragment wallpaperDetailsFragment = WallpaperDetailsFragment.this;
                if (i6 != 2) {
                    if (i6 != 3) {
                        if (i6 != 4) {
                            return;
                        }
                    } else {
                        wallpaperDetailsFragment.playerView.setVisibility(View.VISIBLE);
                    }
                    wallpaperDetailsFragment.wallpaperProgress.setVisibility(View.GONE);
                } else {
                    wallpaperDetailsFragment.wallpaperProgress.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public final void P(boolean z4) {
            }

            @Override
            public final void U(u82 videoSize) {
            }

            @Override
            public final void V(int i6, zh1.d dVar, zh1.d dVar2) {
            }

            @Override
            public final void W(int i6) {
            }

            @Override
            public final void X(y51 metadata) {
            }

            @Override
            public final void Z(vd0 error) {
            }

            @Override
            public final void a0(int i6) {
            }

            @Override
            public final void b(qf2 size) {
            }

            @Override
            public final void c0(vd0 error) {
            }

            @Override
            public final void d0(List list) {
            }

            @Override
            public final void e0(int i6, boolean z4) {
            }

            @Override
            public final void g0(xh1 parameters) {
            }

            @Override
            public final void h0(zh1.a commands) {
            }

            @Override
            public final void i(av cues) {
            }

            @Override
            public final void i0(w51 item, int i6) {
            }

            @Override
            public final void j0(int i6, int i7) {
            }

            @Override
            public final void l() {
            }

            @Override
            public final void l0(boolean z4) {
            }

            @Override
            public final void m() {
            }

            @Override
            public final void n(boolean z4) {
            }

            @Override
            public final void r() {
            }

            @Override
            public final void t(o81 metadata) {
            }

            @Override
            public final void w(int i6) {
            }

            @Override
            public final void x(zh1.b events) {
            }
        };
        listenerPlayer.l.a(listener);
    }

    /**
     * Does nothing while _player is null, so a second call has no effect. It ends by setting
     * _player to null, which is what onResume checks on API 24 and later.
     */
    public final void releasePlayer() {
        ye0 currentPlayer = this._player;
        if (currentPlayer != null) {
            currentPlayer.g();
            this._player.S();
            ye0 player = this._player;
            player.v0();
            // The AudioTrack is released and its field cleared only when ce2.a_4 is below 21.
            if (ce2.a_4 < 21) {
                AudioTrack audioTrack = player.O;
                if (audioTrack != null) {
                    audioTrack.release();
                    player.O = null;
                }
            }
            player.z.a();
            r9 audioFocusHandler = player.A;
            audioFocusHandler.c = null;
            audioFocusHandler.a();
            // Event 10 with a new le0 is sent to player.l only when player.k.z() returns false;
            // player.l.d() runs afterwards in both cases.
            if (!player.k.z()) {
                player.l.e(10, new le0());
            }
            player.l.d();
            player.i.f();
            player.t.f(player.r);
            // When info.o is set, f0 is first replaced by info.a(); f0 is then passed through f(1)
            // and b(...), and its p and q fields are set, in that order.
            wh1 info = player.f0;
            if (info.o) {
                player.f0 = info.a();
            }
            wh1 idleInfo = player.f0.f(1);
            player.f0 = idleInfo;
            wh1 resetInfo = idleInfo.b(idleInfo.b);
            player.f0 = resetInfo;
            resetInfo.p = resetInfo.r;
            player.f0.q = 0L;
            player.r.a();
            player.h.c();
            player.m0();
            // The Surface held in Q is released and its field cleared before a0 is reset and
            // _player is nulled.
            Surface surface = player.Q;
            if (surface != null) {
                surface.release();
                player.Q = null;
            }
            player.a0 = av.s;
            this._player = null;
        }
    }

    /**
     * Only the effect in selectedEffect is reset, to blur 0, hue 0, saturation 127 or vignette 0.
     * applyEffect then renders that effect at its neutral value; for hue, saturation and vignette
     * this is an unchanged copy of the newest history bitmap or the original. With selectedEffect
     * 0 nothing is rendered.
     */
    public final void resetEffects() {
        switch (this.selectedEffect) {
            case 1:
                this.blurRadius = 0;
                break;
            case 2:
                this.hueAngle = 0;
                break;
            case 3:
                this.saturation = 127.0f;
                break;
            case 4:
                this.vignetteStrength = 0;
                break;
        }
        int i = this.selectedEffect;
        if (i != 0) {
            applyEffect(i);
        }
        // The selection is cleared before the seek bars are reset, so a change listener that reads
        // selectedEffect during setProgress sees 0.
        this.selectedEffect = 0;
        // Resource 0 removes the highlight backgrounds from all four effect buttons, whichever one
        // was selected.
        this.binding.llBlur.setBackgroundResource(0);
        this.binding.llHue.setBackgroundResource(0);
        this.binding.llGray.setBackgroundResource(0);
        this.binding.llDark.setBackgroundResource(0);
        this.binding.hueSeekBar.setProgress(0);
        this.binding.seekbarRadius.setProgress(0);
    }

    /**
     * visible is unboxed, so null throws. True swaps the main actions for the set-wallpaper
     * actions and shows the back button; false restores them. isBlurOpen mirrors the choice.
     */
    public final void setFilterVisible(Boolean visible) {
        if (visible) {
            this.binding.llMainActions.setVisibility(View.GONE);
            this.binding.llSetWallpaperActions.setVisibility(View.VISIBLE);
            this.binding.ibBack.setVisibility(View.VISIBLE);
            this.isBlurOpen = true;
            return;
        }
        this.binding.llMainActions.setVisibility(View.VISIBLE);
        this.binding.llSetWallpaperActions.setVisibility(View.GONE);
        this.binding.ibBack.setVisibility(View.GONE);
        this.isBlurOpen = false;
    }

    /**
     * True hides both action rows and shows the effects row and the back button; false restores
     * the main row and also hides the seek bar, which true leaves as it was. isWallpaperSet
     * mirrors the choice.
     */
    public final void setVideoState(Boolean showEffects) {
        if (showEffects) {
            this.binding.llMainActions.setVisibility(View.GONE);
            this.binding.llSetWallpaperActions.setVisibility(View.GONE);
            this.binding.llEffectsActions.setVisibility(View.VISIBLE);
            this.binding.ibBack.setVisibility(View.VISIBLE);
            this.isWallpaperSet = true;
        } else {
            this.binding.llMainActions.setVisibility(View.VISIBLE);
            this.binding.llSetWallpaperActions.setVisibility(View.GONE);
            this.binding.llEffectsActions.setVisibility(View.GONE);
            this.binding.ibBack.setVisibility(View.GONE);
            this.binding.llSeekBar.setVisibility(View.GONE);
            this.isWallpaperSet = false;
        }
        // resetEffects puts the effect being edited back to neutral, re-renders it and clears the
        // selection.
        resetEffects();
    }

    /**
     * Sets an in-memory bitmap for target: 0 home, 1 lock, 2 both. A null bitmap does nothing.
     * The success Snackbar shows unless setting failed; it also shows when target is out of range.
     */
    public final void setWallpaperBitmap(Bitmap bitmap, int target) {
        // Below API 24 the bitmap is inserted into MediaStore and the returned URI is offered
        // through ATTACH_DATA. insertImage returns null on failure, and Uri.parse(null) throws, so
        // that case reaches the catch and shows the error. Without a context nothing is launched
        // and changed stays true.
        if (bitmap != null) {
            boolean changed = true;
            if (Build.VERSION.SDK_INT < 24) {
                if (getContext() != null) {
                    Intent intent = new Intent("android.intent.action.ATTACH_DATA");
                    try {
                        Context context = getContext();
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, new ByteArrayOutputStream());
                        intent.setDataAndType(Uri.parse(MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, "Title", (String) null)), "image/*");
                        intent.putExtra("mimeType", "image/*");
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(Intent.createChooser(intent, getString(R.string.set_wallpaper_title)));
                    } catch (Exception unused) {
                        changed = false;
                    }
                }
            } else {
                // An IOException from any target only sets changed to false, so the UI reset below
                // still runs and the Snackbar shows the error string.
                WallpaperManager wallpaperManager = WallpaperManager.getInstance(getContext());
                if (target == 0) {
                    try {
                        HomeWallpaperSetter.apply(wallpaperManager, bitmap);
                    } catch (IOException e) {
                        e.printStackTrace();
                        changed = false;
                    }
                } else if (target == 1) {
                    try {
                        LockWallpaperSetter.apply(wallpaperManager, bitmap);
                    } catch (IOException e2) {
                        e2.printStackTrace();
                        changed = false;
                    }
                } else if (target == 2) {
                    try {
                        wallpaperManager.setBitmap(bitmap);
                    } catch (IOException e3) {
                        e3.printStackTrace();
                        changed = false;
                    }
                }
            }
            // The three rows return and the spinners hide whether or not setting succeeded; the
            // repository's loading flag for this id is cleared last.
            this.binding.detailsLlActionHome.setVisibility(View.VISIBLE);
            this.binding.detailsLlActionLock.setVisibility(View.VISIBLE);
            this.binding.detailsLlActionBoth.setVisibility(View.VISIBLE);
            this.homeProgress.setVisibility(View.GONE);
            this.lockProgress.setVisibility(View.GONE);
            this.bothProgress.setVisibility(View.GONE);
            Snackbar.make(this.binding.rootView, changed ? "Wallpaper changed successfully" : getString(R.string.error), Snackbar.LENGTH_SHORT).show();
            this.repository.updateLoadingState(this._wallpaper.getId(), Boolean.FALSE);
        }
    }

    /**
     * Renders effect onto the image view from the latest history bitmap, or from the original
     * when there is none. History is not changed here, and nothing is drawn while both are null.
     * The save, delete and clear-hue handlers are rebound every time, so save always commits the
     * last effect rendered.
     */
    public final void applyEffect(int effect) {
        // The source is chosen again on every call and is never the image currently shown, so
        // moving a slider back and forth never compounds: every render starts from the same
        // committed bitmap.
        Bitmap bitmap;
        if (this.bitmapHistory.size() > 0) {
            ArrayList<Bitmap> arrayList = this.bitmapHistory;
            bitmap = arrayList.get(arrayList.size() - 1);
        } else {
            bitmap = this.originalBitmap;
        }
        if (effect != 1) {
            if (effect != 2) {
                if (effect != 3) {
                    // Each branch checks bitmap for null itself, so with no source only the button
                    // listeners at the end are rebound.
                    if (effect == 4 && bitmap != null) {
                        ImageView imageView = this.binding.detailsIvWallpaper;
                        int strength = this.vignetteStrength;
                        Bitmap createBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
                        Canvas canvas = new Canvas(createBitmap);
                        canvas.drawBitmap(bitmap, 0.0f, 0.0f, new Paint());
                        int step;
                        int size;
                        if (bitmap.getWidth() < bitmap.getHeight()) {
                            // step is 2 percent of the longer side with integer division, and size
                            // is that side; a square image uses the width. Example: 1080 by 1920
                            // gives step 3840 / 100 = 38 and size 1920, and strength 30 gives
                            // radius 1920 - 38 * 30 / 3 = 1920 - 380 = 1540.
                            step = (bitmap.getHeight() * 2) / 100;
                            size = bitmap.getHeight();
                        } else {
                            step = (bitmap.getWidth() * 2) / 100;
                            size = bitmap.getWidth();
                        }
                        // The darkened border grows inward as the strength rises.
                        int radius = size - step * strength / 3;
                        Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
                        RectF rectF = new RectF(rect);
                        // Color 0 is fully transparent, so the gradient stays clear up to 10
                        // percent of the radius and reaches opaque black at the radius; CLAMP
                        // keeps black beyond it, so corners outside the radius turn fully dark.
                        int[] iArr = {0, 0, Color.BLACK};
                        float[] fArr = {0.0f, 0.1f, 1.0f};
                        RadialGradient radialGradient = new RadialGradient(rect.centerX(), rect.centerY(), radius, iArr, fArr, Shader.TileMode.CLAMP);
                        Paint paint2 = new Paint();
                        paint2.setShader(radialGradient);
                        paint2.setAntiAlias(true);
                        paint2.setDither(true);
                        paint2.setAlpha(255);
                        // At strength 0 no overlay is drawn and the result is a plain copy of the
                        // source, which is what resetEffects gets back for effect 4.
                        if (strength != 0) {
                            canvas.drawRect(rectF, paint2);
                        }
                        imageView.setImageBitmap(createBitmap);
                    }
                } else if (bitmap != null) {
                    ImageView imageView2 = this.binding.detailsIvWallpaper;
                    // The cast truncates the float before dividing; e.g. saturation 100 gives 100
                    // / 127 ≈ 0.787. setSaturation(0) gives grayscale and 1 leaves colors
                    // unchanged.
                    float saturationFactor = (int) this.saturation * 1.0f / 127.0f;
                    ColorMatrix colorMatrix = new ColorMatrix();
                    colorMatrix.setSaturation(saturationFactor);
                    Paint paint4 = new Paint();
                    paint4.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
                    Bitmap createBitmap2 = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
                    new Canvas(createBitmap2).drawBitmap(bitmap, 0.0f, 0.0f, paint4);
                    imageView2.setImageBitmap(createBitmap2);
                }
            } else if (bitmap != null) {
                // An OutOfMemoryError from the hue copy is swallowed, so the image view keeps what
                // it showed before.
                try {
                    this.binding.detailsIvWallpaper.setImageBitmap(applyHueRotation(bitmap, this.hueAngle));
                } catch (OutOfMemoryError unused) {
                }
            }
        } else if (bitmap != null) {
            // blurRadius is passed as updateEffectValue stored it, and the slider is capped at 100
            // while blur is edited.
            this.binding.detailsIvWallpaper.setImageBitmap(this.blurHelper.blur(bitmap, this.blurRadius));
        }
        this.binding.save.setOnClickListener(new SaveEffectClickListener(this, effect));
        this.binding.delete.setOnClickListener(new DeleteEffectClickListener(this));
        this.binding.ivEmptyHue.setOnClickListener(new EmptyHueClickListener(this));
    }

    /**
     * Hides only the preview spinner; the spinners of the set actions are handled by the set
     * methods.
     */
    public final void hideProgress() {
        this.wallpaperProgress.setVisibility(View.GONE);
    }

    /**
     * Below API 24 the player lives from onResume to onPause; from API 24 on it lives from onStart
     * to onStop, so there a paused but still started fragment keeps its player. Image mode never
     * has one.
     */
    @Override // androidx.fragment.app.Fragment
    public final void onPause() {
        super.onPause();
        if (Build.VERSION.SDK_INT < 24 && !this.isImage) {
            releasePlayer();
        }
    }

    /**
     * Trace on API 24 and later: onStart builds the player, so onResume sees _player set and
     * skips; if onStart returned early without a thumbnail URL, _player is still null and onResume
     * tries again. Below 24 onResume always builds one and onPause releases it.
     */
    @Override // androidx.fragment.app.Fragment
    public final void onResume() {
        super.onResume();
        if ((Build.VERSION.SDK_INT < 24 || this._player == null) && !this.isImage) {
            initializePlayer();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onStart() {
        super.onStart();
        if (Build.VERSION.SDK_INT >= 24 && !this.isImage) {
            initializePlayer();
        }
    }

    /**
     * Unregisters the receiver added in onCreateView; LocalBroadcastManager ignores a receiver it
     * does not hold, so this has no effect when registration was skipped for lack of an activity.
     */
    @Override // androidx.fragment.app.Fragment
    public final void onDestroyView() {
        super.onDestroyView();
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(this.downloadReceiver);
    }

    /**
     * Pairs with onStart on API 24 and later; releasePlayer sets _player to null, so the next
     * onStart builds a new player.
     */
    @Override // androidx.fragment.app.Fragment
    public final void onStop() {
        super.onStop();
        if (Build.VERSION.SDK_INT >= 24 && !this.isImage) {
            releasePlayer();
        }
    }

}
