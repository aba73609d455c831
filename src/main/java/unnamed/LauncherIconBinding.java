/*
 * Holds eight view references for one launcher row, stored exactly as the constructor receives
 * them. Next to the name and status views it keeps two RoundishImageViews (ivGray and ivLauncher),
 * a SpinKitView progress indicator and a LinearLayoutCompat status container.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.github.ybq.android.spinkit.SpinKitView;
import com.lorvimex.grffeapp.utils.RoundishImageView;

/**
 * The views of item_launcher.
 */
public final class LauncherIconBinding {
    public final LinearLayoutCompat rootView;
    public final RoundishImageView ivGray;
    public final RoundishImageView ivLauncher;
    public final ImageView ivStatus;
    public final LinearLayoutCompat llDownloadOrUninstall;
    public final SpinKitView progress;
    public final TextView tvName;
    public final TextView tvStatus;

    /**
     * The constructor takes the views in field order and only assigns them, so any null checks
     * fall to the caller.
     */
    public LauncherIconBinding(LinearLayoutCompat rootView, RoundishImageView ivGray, RoundishImageView ivLauncher,
                               ImageView ivStatus, LinearLayoutCompat llDownloadOrUninstall, SpinKitView progress,
                               TextView tvName, TextView tvStatus) {
        this.rootView = rootView;
        this.ivGray = ivGray;
        this.ivLauncher = ivLauncher;
        this.ivStatus = ivStatus;
        this.llDownloadOrUninstall = llDownloadOrUninstall;
        this.progress = progress;
        this.tvName = tvName;
        this.tvStatus = tvStatus;
    }
}
