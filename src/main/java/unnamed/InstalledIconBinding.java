/*
 * Holds six view references for one installed-pack row. The constructor only stores what it is
 * given. It does no inflation or lookup, so whoever builds it must find each view first and pass
 * it in field order.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.lorvimex.grffeapp.utils.RoundishImageView;

/**
 * The views of item_installed_icon.
 */
public final class InstalledIconBinding {
    public final LinearLayoutCompat rootView;
    public final RoundishImageView ivIcon;
    public final ImageView ivStatus;
    public final LinearLayout llStatus;
    public final TextView tvName;
    public final TextView tvStatus;

    /**
     * Both TextViews share a type, so passing them in the wrong order would silently swap the name
     * and the status text.
     */
    public InstalledIconBinding(LinearLayoutCompat rootView, RoundishImageView ivIcon, ImageView ivStatus,
                                LinearLayout llStatus, TextView tvName, TextView tvStatus) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.ivStatus = ivStatus;
        this.llStatus = llStatus;
        this.tvName = tvName;
        this.tvStatus = tvStatus;
    }
}
