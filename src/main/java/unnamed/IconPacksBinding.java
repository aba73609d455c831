/*
 * Holds the icon screen's views, each passed in and stored once as a final field. The root is a
 * NestedScrollView. The screen has two separate spinners, three RecyclerViews and a
 * DiscreteScrollView, so each part can show its own loading state and list independently.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.github.ybq.android.spinkit.SpinKitView;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

/**
 * The views of fragment_icons.
 */
public final class IconPacksBinding {
    public final NestedScrollView rootView;
    public final LinearLayout fChangeDefaultLauncher;
    public final ImageView ivMoreLess;
    public final LinearLayoutCompat llAddIcon;
    public final LinearLayoutCompat llApiIconPack;
    public final LinearLayoutCompat llInstalledIconPack;
    public final LinearLayoutCompat llLauncher;
    public final LinearLayoutCompat llMainData;
    public final SpinKitView progress;
    public final SpinKitView progressInstalledIcons;
    public final RecyclerView rvApiIcons;
    /**
     * Declared as DiscreteScrollView, not RecyclerView, so code using it can reach that library's
     * snapping API without a cast.
     */
    public final DiscreteScrollView rvApiIconsHorizontal;
    public final RecyclerView rvInstalledIcons;
    public final RecyclerView rvLaunchers;
    public final TextView tvChangeDefaultLauncher;
    public final TextView tvChangeDefaultLauncherTitle;
    public final TextView tvLaunchersTitle;

    /**
     * Takes seventeen views in field order, and checks none of them. Several share a type: five
     * LinearLayoutCompats, three RecyclerViews, three TextViews and two SpinKitViews. Swapping two
     * of the same type compiles but wires the wrong view, for example showing the installed-icons
     * spinner while the main list loads.
     */
    public IconPacksBinding(NestedScrollView rootView, LinearLayout fChangeDefaultLauncher, ImageView ivMoreLess,
                            LinearLayoutCompat llAddIcon, LinearLayoutCompat llApiIconPack,
                            LinearLayoutCompat llInstalledIconPack, LinearLayoutCompat llLauncher,
                            LinearLayoutCompat llMainData, SpinKitView progress, SpinKitView progressInstalledIcons,
                            RecyclerView rvApiIcons, DiscreteScrollView rvApiIconsHorizontal,
                            RecyclerView rvInstalledIcons, RecyclerView rvLaunchers, TextView tvChangeDefaultLauncher,
                            TextView tvChangeDefaultLauncherTitle, TextView tvLaunchersTitle) {
        this.rootView = rootView;
        this.fChangeDefaultLauncher = fChangeDefaultLauncher;
        this.ivMoreLess = ivMoreLess;
        this.llAddIcon = llAddIcon;
        this.llApiIconPack = llApiIconPack;
        this.llInstalledIconPack = llInstalledIconPack;
        this.llLauncher = llLauncher;
        this.llMainData = llMainData;
        this.progress = progress;
        this.progressInstalledIcons = progressInstalledIcons;
        this.rvApiIcons = rvApiIcons;
        this.rvApiIconsHorizontal = rvApiIconsHorizontal;
        this.rvInstalledIcons = rvInstalledIcons;
        this.rvLaunchers = rvLaunchers;
        this.tvChangeDefaultLauncher = tvChangeDefaultLauncher;
        this.tvChangeDefaultLauncherTitle = tvChangeDefaultLauncherTitle;
        this.tvLaunchersTitle = tvLaunchersTitle;
    }
}
