/*
 * Holds the four views of one icon-pack grid item in final fields, each set once by the
 * constructor. No view is looked up or checked here; the caller passes them in the order the
 * fields are declared.
 */
package unnamed;

import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.github.ybq.android.spinkit.SpinKitView;
import com.lorvimex.grffeapp.utils.RoundishImageView;

/**
 * The views of item_icon_pack.
 */
public final class IconPackItemBinding {
    public final LinearLayoutCompat rootView;
    public final RoundishImageView ivIcon;
    public final SpinKitView progress;
    public final TextView tvName;

    public IconPackItemBinding(LinearLayoutCompat rootView, RoundishImageView ivIcon, SpinKitView progress,
                               TextView tvName) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.progress = progress;
        this.tvName = tvName;
    }
}
