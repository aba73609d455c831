/*
 * Feeds a RecyclerView with icon packs from a list of ApiIcon items, where a null entry stands for
 * a load-more footer row. getItemViewType maps null to type 1 and anything else to type 0,
 * onCreateViewHolder builds the matching holder, and onBindViewHolder binds only type 0 rows. Each
 * bound card checks whether the pack is installed or, for custom packs, whether its APK already
 * sits under dirPath. Its status button then applies the pack, installs the APK, starts a
 * background download or hands off to Utilities.openPlay. Callers change the list through the add
 * and remove methods, which also send the adapter notifications, and call updateItem to refresh
 * one package's row.
 */
package com.lorvimex.grffeapp.features.main.icons.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.numberprogressbar.NumberProgressBar;
import com.github.ybq.android.spinkit.SpinKitView;
import com.grffe.app.R;
import com.lorvimex.grffeapp.features.main.icons.downloader.BackgroundNotificationService;
import com.lorvimex.grffeapp.features.main.icons.helper.IconHelper;
import com.lorvimex.grffeapp.utils.RoundishImageView;
import com.lorvimex.grffeapp.utils.Utilities;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import unnamed.ApiIcon;
import unnamed.ApiIconBinding;
import unnamed.DownloadFileHelper;
import unnamed.DownloadStatusHelper;
import unnamed.ViewFinder;

public final class ApiIconAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used to inflate cards, look up strings and colors, check installed packages and start the
     * installer or the download service; onCreateViewHolder casts it to Activity, so it must be
     * one.
     */
    private final Context context;
    private List<ApiIcon> list = new ArrayList<>();
    /**
     * Full screen size in pixels, read once from the system resources when the adapter is created;
     * ApiIconHolder sizes each card from these two values.
     */
    int width_px = Resources.getSystem().getDisplayMetrics().widthPixels;
    int height_px = Resources.getSystem().getDisplayMetrics().heightPixels;
    private int fromWhere;
    /**
     * Folder for downloaded packs: the external storage root plus "Themes Wallpapers". installApp,
     * isFileDownloaded and startDownloadItem all build the same <dir>/<packageId>_ICON_PACK.apk
     * path from it, so for package a.b the file is .../Themes Wallpapers/a.b_ICON_PACK.apk.
     */
    private String dirPath = "";

    public ApiIconAdapter(Context context) {
        this.context = context;
        dirPath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "Themes Wallpapers";
    }


    /**
     * Opens the downloaded APK with a VIEW intent, and does nothing if the file is absent. The
     * file is passed as a FileProvider content URI under the com.grffe.app.provider authority,
     * which must match a provider the app declares, and the read-permission flag lets the
     * receiving installer open it.
     */
    private void installApp(String packagename) {
        File file = new File(dirPath + "/" + packagename + "_ICON_PACK.apk");
        Uri fileURI = FileProvider.getUriForFile(context, "com.grffe.app.provider", file);
        if (file.exists()) {
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("android.intent.extra.NOT_UNKNOWN_SOURCE", true);
            intent.setData(fileURI);
            context.startActivity(intent);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.load_more, parent, false);
            holder = new ApiLoadMoreHolder(view);
        } else {

            // No parent is passed, so the root gets no layout params from the RecyclerView; the
            // card size is set on the inner ll_root instead, in ApiIconHolder.
            View view = ((Activity) context).getLayoutInflater().inflate(R.layout.item_api_icon_horizontal, null,
                    false);

            // i always holds the id being looked up, so when a lookup returns null the chain falls
            // through and the exception below names that first missing view; a layout without
            // tv_name, for example, reports tv_name.
            int i = R.id.iv_icon;
            RoundishImageView ivIcon = (RoundishImageView) ViewFinder.find(R.id.iv_icon, view);
            if (ivIcon != null) {
                i = R.id.iv_status;
                ImageView ivStatus = (ImageView) ViewFinder.find(R.id.iv_status, view);
                if (ivStatus != null) {
                    i = R.id.ll_root;
                    LinearLayoutCompat llRoot = (LinearLayoutCompat) ViewFinder.find(R.id.ll_root, view);
                    if (llRoot != null) {
                        i = R.id.ll_status;
                        LinearLayoutCompat llStatus = (LinearLayoutCompat) ViewFinder.find(R.id.ll_status, view);
                        if (llStatus != null) {
                            i = R.id.numberProgressBar;
                            NumberProgressBar numberProgressBar = (NumberProgressBar) ViewFinder.find(R.id.numberProgressBar, view);
                            if (numberProgressBar != null) {
                                i = R.id.progress;
                                SpinKitView spinKitView = (SpinKitView) ViewFinder.find(R.id.progress, view);
                                if (spinKitView != null) {
                                    i = R.id.tv_name;
                                    TextView tvName = (TextView) ViewFinder.find(R.id.tv_name, view);
                                    if (tvName != null) {
                                        i = R.id.tv_status;
                                        TextView tvStatus = (TextView) ViewFinder.find(R.id.tv_status, view);
                                        if (tvStatus != null) {
                                            // The inflated root must itself be a
                                            // LinearLayoutCompat; it serves as both the binding
                                            // root and the holder's item view.
                                            LinearLayoutCompat llRoot1 = (LinearLayoutCompat) view;
                                            ApiIconBinding binding = new ApiIconBinding(llRoot1, ivIcon, ivStatus, llRoot, llStatus, spinKitView, tvName, tvStatus);
                                            holder = new ApiIconHolder(llRoot1, binding);

                                            return holder;
                                        }
                                    }
                                }

                            }
                        }
                    }
                }
            }

            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));

        }
        return holder;
    }

    /**
     * True only when the APK exists at dirPath/<pn>_ICON_PACK.apk; bind uses it both to choose the
     * label and to choose the click action.
     */
    private Boolean isFileDownloaded(String pn) {
        File file = new File(dirPath + "/" + pn + "_ICON_PACK.apk");
        if (file.exists()) {
            return true;
        }
        return false;
    }

    /**
     * Starts BackgroundNotificationService with the link, target path, display name, package id
     * and file type "apk". The target path is the one isFileDownloaded and installApp look for.
     */
    private void startDownloadItem(String downloadURL, String title, String pn) {
        String filePathName = dirPath + File.separator + pn + "_ICON_PACK.apk";
        Intent downloadIntent = new Intent(context, BackgroundNotificationService.class);
        downloadIntent.putExtra("url", downloadURL);
        downloadIntent.putExtra("filePathName", filePathName);
        downloadIntent.putExtra("nameToShow", title);
        downloadIntent.putExtra("packageName", pn);
        downloadIntent.putExtra("fileType", "apk");
        context.startService(downloadIntent);
    }

    /**
     * Appends one item and notifies only its new last position.
     */
    public void add(final ApiIcon item) {
        list.add(item);
        notifyItemInserted(list.size() - 1);
    }

    /**
     * Appends a null entry, which getItemViewType turns into the footer row.
     */
    public void add() {
        list.add(null);
        notifyDataSetChanged();
    }

    /**
     * Drops null footer entries; list.remove(Object) with null removes the first null in the list,
     * and a full data set change is sent on every pass of the loop.
     */
    public void remove() {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i) == null) {
                list.remove(list.get(i));
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Each result goes through add(item), which notifies its insert, and a full data set change is
     * sent afterwards as well.
     */
    public void addItem(ArrayList<ApiIcon> results) {
        for (ApiIcon result : results) {
            add(result);
        }
        notifyDataSetChanged();
    }

    /**
     * Inserts at pos and shifts later items down; pos must lie between 0 and the list size, or
     * ArrayList throws.
     */
    public void add(int pos, final ApiIcon item) {
        list.add(pos, item);
        notifyItemInserted(pos);
    }

    /**
     * Positions at or past the end are ignored; a valid position is removed and its removal
     * notified.
     */
    public void remove(int position) {
        if (position < list.size()) {
            list.remove(position);
            notifyItemRemoved(position);
        } else {
            return;
        }

    }

    public void removeAll() {
        list.clear();
        notifyDataSetChanged();
    }

    /**
     * Same as add(): appends the null footer entry.
     */
    public void addLoadingFooter() {
        add(null);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Footer holders carry no data, so only type 0 is bound.
        if (holder.getItemViewType() == 0) {
            ApiIconHolder iconHolder = (ApiIconHolder) holder;
            iconHolder.bind(getItem(position), iconHolder.binding);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        return list.get(position) == null ? 1 : 0;
    }

    public ApiIcon getItem(int position) {
        return list.get(position);
    }

    /**
     * Rebinds the first row whose package id equals packageName, so bind recomputes its install
     * and download status; footer nulls are skipped.
     */
    public void updateItem(String packageName, boolean isInstalling) {
        for (int i = 0; i < list.size(); i++) {
            ApiIcon item = getItem(i);
            if (item != null && item.getPackageId().equals(packageName)) {
                notifyItemChanged(i);
                break;
            }
        }
    }

    public void updateAll(){
        notifyDataSetChanged();
    }

    /**
     * Card holder; it keeps the binding so onBindViewHolder can pass it back to bind.
     */
    public final class ApiIconHolder extends RecyclerView.ViewHolder {
        private ApiIconBinding binding;


        public ApiIconHolder(View view, ApiIconBinding binding) {
            super(view);
            this.binding = binding;

            // Sizes the inner ll_root card to 60% of screen width and 70% of screen height; on a
            // 1080 x 2400 screen that is 1080*60/100 = 648 by 2400*70/100 = 1680 pixels.
            ViewGroup.MarginLayoutParams margin = (ViewGroup.MarginLayoutParams) binding.llRoot.getLayoutParams();
            margin.width = width_px * 60 / 100;
            margin.height = height_px * 70 / 100;


        }

        /**
         * Loads the preview image, then picks the label: installed packs show Apply, custom packs
         * whose APK is on disk show Install, and all others show Download.
         */
        public void bind(final ApiIcon icon, ApiIconBinding binding) {
            Utilities.setImgWithProgress(context, Utilities.getImageUrl(icon.getImage()), binding.ivIcon, binding.progress);
            // Read once per bind and captured by the click listener, so the button acts on the
            // state at bind time until the row is rebound, for instance through updateItem.
            final boolean isInstalled = Utilities.isPackageInstalled(icon.getPackageId(), context.getPackageManager());

            if (isInstalled) {
                binding.tvStatus.setText(context.getString(R.string.apply));
                binding.ivStatus.setImageResource(R.drawable.ic_apply);
            } else {

                if (icon.getType().equals("custom") && isFileDownloaded(icon.getPackageId())) {
                    binding.tvStatus.setText(context.getString(R.string.install));

                } else {
                    binding.tvStatus.setText(context.getString(R.string.download));
                }
                binding.ivStatus.setImageResource(R.drawable.ic_download);
            }

            binding.tvStatus.setTextColor(context.getResources().getColor(R.color.white));
            // The click follows the same branches as the label: apply an installed pack, install
            // or download a custom one, otherwise pass the package id to Utilities.openPlay.
            binding.llStatus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (isInstalled) {
                        IconHelper.determineApply(context, icon.getPackageId());
                    } else {

                        if (icon.getType().equals("custom")) {
                            if (isFileDownloaded(icon.getPackageId())) {
                                installApp(icon.getPackageId());
                            } else {

                                startDownloadItem(icon.getLink(), icon.getName(), icon.getPackageId());
                            }
                        } else {

                            Utilities.openPlay(context, icon.getPackageId());
                        }

                    }
                }
            });

            binding.tvName.setText(icon.getName());

            // For custom packs, a download id is obtained from DownloadFileHelper for the link,
            // dirPath and <packageId>.apk, and its status is passed to DownloadStatusHelper; a
            // status of 2 passes it a second time.
            if (icon.getType().equals("custom")) {

                int downloadId = DownloadFileHelper.startDownload(icon.getLink(), dirPath, icon.getPackageId() + ".apk");

                DownloadStatusHelper.update(DownloadFileHelper.getStatus(downloadId));
                if (DownloadFileHelper.getStatus(downloadId) == 2) {
                    DownloadStatusHelper.update(DownloadFileHelper.getStatus(downloadId));
                }
            }

        }
    }

    /**
     * Footer holder; it only keeps the loadMore spinner and is never bound.
     */
    public static final class ApiLoadMoreHolder extends RecyclerView.ViewHolder {
        SpinKitView loadMore;

        public ApiLoadMoreHolder(View itemView) {
            super(itemView);
            loadMore = (SpinKitView) itemView.findViewById(R.id.loadMore);
        }
    }
}
