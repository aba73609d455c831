/*
 * Holds the eight views of one horizontal icon-pack item in final fields, set once by the
 * constructor. rootView and llRoot are both LinearLayoutCompat, so swapping them in a call still
 * compiles.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.github.ybq.android.spinkit.SpinKitView;
import com.lorvimex.grffeapp.utils.RoundishImageView;

/**
 * The views of item_api_icon_horizontal.
 */
public final class ApiIconBinding {
    public final LinearLayoutCompat rootView;
    public final RoundishImageView ivIcon;
    public final ImageView ivStatus;
    public final LinearLayoutCompat llRoot;
    public final LinearLayoutCompat llStatus;
    public final SpinKitView progress;
    public final TextView tvName;
    public final TextView tvStatus;

    public ApiIconBinding(LinearLayoutCompat rootView, RoundishImageView ivIcon, ImageView ivStatus,
                          LinearLayoutCompat llRoot, LinearLayoutCompat llStatus, SpinKitView progress,
                          TextView tvName, TextView tvStatus) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.ivStatus = ivStatus;
        this.llRoot = llRoot;
        this.llStatus = llStatus;
        this.progress = progress;
        this.tvName = tvName;
        this.tvStatus = tvStatus;
    }
}
