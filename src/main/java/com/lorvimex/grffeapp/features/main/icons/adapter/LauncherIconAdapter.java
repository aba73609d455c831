/*
 * Shows launchers in a RecyclerView as cards with an icon loaded from a URL, a name and a button.
 * The button uninstalls an installed launcher through Utilities.uninstall, or otherwise passes its
 * package id to Utilities.openPlay. Null list entries stand for load-more footers: getItemViewType
 * reports them as type 1, onCreateViewHolder gives them the load_more layout and onBindViewHolder
 * skips them. The add and remove methods change the list and send the matching notifications, and
 * getList exposes that same list. Install state is read on each bind, so updateItem refreshes a
 * launcher's row after a package change.
 */
package com.lorvimex.grffeapp.features.main.icons.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.github.ybq.android.spinkit.SpinKitView;
import com.grffe.app.R;
import com.lorvimex.grffeapp.utils.RoundishImageView;
import com.lorvimex.grffeapp.utils.Utilities;

import java.util.ArrayList;

import unnamed.LauncherIcon;
import unnamed.LauncherIconBinding;
import unnamed.ViewFinder;

public final class LauncherIconAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Must be an Activity, since onCreateViewHolder casts it to reach its layout inflater.
     */
    private final Context context;
    private ArrayList<LauncherIcon> list = new ArrayList<>();

    public LauncherIconAdapter(Context context) {
        this.context = context;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.load_more, parent, false);
            holder = new LauncherLoadMoreHolder(view);
        } else {
            // No parent is passed, so layout params on the XML root are dropped; new ones are set
            // after the lookups.
            View view = ((Activity) context).getLayoutInflater().inflate(R.layout.item_launcher, null,
                    false);
            // i follows the id being checked; the first lookup that returns null ends the chain,
            // and the exception below names that id.
            int i = R.id.iv_gray;
            RoundishImageView ivGray = (RoundishImageView) ViewFinder.find(R.id.iv_gray, view);
            if (ivGray != null) {
                i = R.id.iv_launcher;
                RoundishImageView ivLauncher = (RoundishImageView) ViewFinder.find(R.id.iv_launcher, view);
                if (ivLauncher != null) {
                    i = R.id.iv_status;
                    ImageView ivStatus = (ImageView) ViewFinder.find(R.id.iv_status, view);
                    if (ivStatus != null) {
                        i = R.id.ll_download_or_uninstall;
                        LinearLayoutCompat llDownloadOrUninstall = (LinearLayoutCompat) ViewFinder.find(R.id.ll_download_or_uninstall, view);
                        if (llDownloadOrUninstall != null) {
                            i = R.id.progress;
                            SpinKitView spinKitView = (SpinKitView) ViewFinder.find(R.id.progress, view);
                            if (spinKitView != null) {
                                i = R.id.tv_name;
                                TextView tvName = (TextView) ViewFinder.find(R.id.tv_name, view);
                                if (tvName != null) {
                                    i = R.id.tv_status;
                                    TextView tvStatus = (TextView) ViewFinder.find(R.id.tv_status, view);
                                    if (tvStatus != null) {
                                        LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) view;
                                        LauncherIconBinding binding = new LauncherIconBinding(linearLayoutCompat, ivGray, ivLauncher, ivStatus, llDownloadOrUninstall, spinKitView, tvName, tvStatus);
                                        // Full width, wrap-content height and a 20 pixel top
                                        // margin between cards.
                                        ViewGroup.MarginLayoutParams layoutParams = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                                                RecyclerView.LayoutParams.WRAP_CONTENT);
                                        layoutParams.setMargins(0, 20, 0, 0);
                                        linearLayoutCompat.setLayoutParams(layoutParams);
                                        holder = new LauncherIconHolder(linearLayoutCompat, binding);

                                        return holder;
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
     * Appends one item and notifies only its new last position.
     */
    public void add(final LauncherIcon item) {
        list.add(item);
        notifyItemInserted(list.size() - 1);
    }

    /**
     * Appends a null entry, which shows as the footer row.
     */
    public void add() {
        list.add(null);
        notifyDataSetChanged();
    }

    /**
     * Drops null footer entries; remove(Object) with null removes the first null, and a full data
     * set change is sent on each pass.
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
     * Appends each result through add(item) and then also sends a full data set change.
     */
    public void addItem(ArrayList<LauncherIcon> results) {
        for (LauncherIcon result : results) {
            add(result);
        }
        notifyDataSetChanged();
    }

    public void add(int pos, final LauncherIcon item) {
        list.add(pos, item);
        notifyItemInserted(pos);
    }

    /**
     * Positions at or past the end are ignored.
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

    public void addLoadingFooter() {
        add(null);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only launcher cards (type 0) are bound.
        if (holder.getItemViewType() == 0) {
            LauncherIconHolder iconHolder = (LauncherIconHolder) holder;
            iconHolder.bind(getItem(position), iconHolder.binding);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // null means footer (type 1); onCreateViewHolder and onBindViewHolder rely on these
        // values.
        return list.get(position) == null ? 1 : 0;
    }

    public LauncherIcon getItem(int position) {
        return list.get(position);
    }

    /**
     * Rebinds the first row with this package id so its label, overlay and name color are
     * recomputed; footers are skipped.
     */
    public void updateItem(String packageName, boolean isInstalling) {
        for (int i = 0; i < list.size(); i++) {
            LauncherIcon item = getItem(i);
            if (item != null && item.getPackageId().equals(packageName)) {
                notifyItemChanged(i);
                break;
            }
        }
    }

    /**
     * Returns the adapter's own list rather than a copy, so changes made through it send no
     * adapter notifications.
     */
    public ArrayList<LauncherIcon> getList() {
        return list;
    }

    public final class LauncherIconHolder extends RecyclerView.ViewHolder {
        private LauncherIconBinding binding;


        public LauncherIconHolder(View view, LauncherIconBinding binding) {
            super(view);
            this.binding = binding;
        }

        /**
         * Loads the launcher image with a progress spinner, then styles the row by install state.
         */
        public void bind(final LauncherIcon icon, LauncherIconBinding binding) {

            Utilities.setImgWithProgress(context, Utilities.getImageUrl(icon.getIcon()), binding.ivLauncher, binding.progress);
            binding.tvName.setText(icon.getName());

            // Captured by the click listener, so the button acts on the state read at this bind
            // until the row is rebound.
            final boolean isInstalled = Utilities.isPackageInstalled(icon.getPackageId(), context.getPackageManager());
            View iv_gray = binding.ivGray;
            ImageView iv_status = binding.ivStatus;
            int colorText = 0;
            // Installed: Uninstall label, gray overlay hidden, white name. Not installed: Download
            // label, overlay shown, gray name.
            if (isInstalled) {
                binding.tvStatus.setText(context.getString(R.string.uninstall));
                iv_status.setImageResource(R.drawable.ic_uninstall);
                iv_gray.setVisibility(View.GONE);
                colorText = context.getResources().getColor(R.color.white);
            } else {
                binding.tvStatus.setText(context.getString(R.string.download));
                iv_status.setImageResource(R.drawable.ic_download);
                iv_gray.setVisibility(View.VISIBLE);
                colorText = context.getResources().getColor(R.color.gray);
            }


            // The color goes to the name, not to the status label.
            binding.tvName.setTextColor(colorText);

            binding.llDownloadOrUninstall.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (isInstalled) {
                        Utilities.uninstall(context, icon.getPackageId());
                    } else {
                        Utilities.openPlay(context, icon.getPackageId());
                    }
                }
            });

        }
    }

    /**
     * Footer holder; it only keeps the loadMore spinner and is never bound.
     */
    public static final class LauncherLoadMoreHolder extends RecyclerView.ViewHolder {
        SpinKitView loadMore;

        public LauncherLoadMoreHolder(View itemView) {
            super(itemView);
            loadMore = (SpinKitView) itemView.findViewById(R.id.loadMore);
        }
    }
}
