/*
 * Lists installed icon packs in a RecyclerView, using null list entries as load-more footer rows,
 * which getItemViewType and onCreateViewHolder treat as type 1. Each card shows the app's icon
 * from the PackageManager and a status button. The button applies the pack through
 * IconHelper.determineApply when the package is installed, and otherwise passes the package id to
 * Utilities.openPlay. updateItem keeps the list in step with package changes: a row whose package
 * is still installed is rebound, and one that is not is removed.
 */
package com.lorvimex.grffeapp.features.main.icons.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.github.ybq.android.spinkit.SpinKitView;
import com.grffe.app.R;
import com.lorvimex.grffeapp.features.main.icons.helper.IconHelper;
import com.lorvimex.grffeapp.utils.RoundishImageView;
import com.lorvimex.grffeapp.utils.Utilities;

import java.util.ArrayList;
import java.util.List;

import unnamed.InstalledIcon;
import unnamed.InstalledIconBinding;
import unnamed.ViewFinder;

public final class InstalledIconAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Must be an Activity, since onCreateViewHolder casts it to inflate cards.
     */
    private final Context context;
    private List<InstalledIcon> list = new ArrayList<>();
    private int fromWhere;

    public InstalledIconAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.load_more, parent, false);
            holder = new InstalledLoadMoreHolder(view);
        } else {


            // No parent is passed, so any layout params on the XML root are dropped; new ones are
            // set after the lookups.
            View view = ((Activity) context).getLayoutInflater().inflate(R.layout.item_installed_icon, null,
                    false);

            // i tracks the id being looked up, so if any view is missing the exception below
            // reports the first missing id.
            int i = R.id.iv_icon;
            RoundishImageView ivIcon = (RoundishImageView) ViewFinder.find(R.id.iv_icon, view);
            if (ivIcon != null) {
                i = R.id.iv_status;
                ImageView ivStatus = (ImageView) ViewFinder.find(R.id.iv_status, view);
                if (ivStatus != null) {
                    i = R.id.ll_status;
                    LinearLayout llStatus = (LinearLayout) ViewFinder.find(R.id.ll_status, view);
                    if (llStatus != null) {
                        i = R.id.progress;
                        SpinKitView spinKitView = (SpinKitView) ViewFinder.find(R.id.progress, view);
                        if (spinKitView != null) {
                            i = R.id.tv_name;
                            TextView tvName = (TextView) ViewFinder.find(R.id.tv_name, view);
                            if (tvName != null) {
                                i = R.id.tv_status;
                                TextView tvStatus = (TextView) ViewFinder.find(R.id.tv_status, view);
                                if (tvStatus != null) {
                                    LinearLayoutCompat llRoot = (LinearLayoutCompat) view;
                                    InstalledIconBinding binding = new InstalledIconBinding(llRoot, ivIcon, ivStatus, llStatus, tvName, tvStatus);
                                    // Full width, wrap-content height and a 20 pixel top margin
                                    // (setMargins takes pixels), which spaces the stacked cards
                                    // apart.
                                    ViewGroup.MarginLayoutParams layoutParams = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                                            RecyclerView.LayoutParams.WRAP_CONTENT);
                                    layoutParams.setMargins(0, 20, 0, 0);
                                    llRoot.setLayoutParams(layoutParams);
                                    holder = new InstalledIconHolder(llRoot, binding);

                                    return holder;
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
    public void add(final InstalledIcon item) {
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
    public void addItem(ArrayList<InstalledIcon> results) {
        for (InstalledIcon result : results) {
            add(result);
        }
        notifyDataSetChanged();
    }

    /**
     * pos must lie between 0 and the list size, or ArrayList throws.
     */
    public void add(int pos, final InstalledIcon item) {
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
        // Only icon cards (type 0) are bound; footers carry no data.
        if (holder.getItemViewType() == 0) {
            InstalledIconHolder iconHolder = (InstalledIconHolder) holder;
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

    public InstalledIcon getItem(int position) {
        return list.get(position);
    }

    /**
     * Finds the first non-null item with this package id. When isInstalled is true the row is
     * rebound; when false it goes through remove(i), which notifies the removal, so an uninstalled
     * pack leaves the list. The loop stops after the first match.
     */
    public void updateItem(String packageName, boolean isInstalled) {
        for (int i = 0; i < list.size(); i++) {
            InstalledIcon item = getItem(i);
            if (item != null && item.getPackageId().equals(packageName)) {
                if (isInstalled) {
                    notifyItemChanged(i);
                } else {
                    remove(i);
                }

                break;
            }
        }
    }

    public final class InstalledIconHolder extends RecyclerView.ViewHolder {
        private InstalledIconBinding binding;


        public InstalledIconHolder(View view, InstalledIconBinding binding) {
            super(view);
            this.binding = binding;
        }

        /**
         * Shows the app's own icon scaled by IconHelper.resizeImage; if the package is not found,
         * the image is cleared and the bind carries on.
         */
        public void bind(final InstalledIcon icon, InstalledIconBinding binding) {

            Drawable image = null;
            try {
                image = context.getPackageManager().getApplicationIcon(icon.getPackageId());
                binding.ivIcon.setImageDrawable(IconHelper.resizeImage(context, image));
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                binding.ivIcon.setImageDrawable(null);
            }

            // Read once per bind and captured by the listener, so a click acts on the state at
            // bind time until updateItem rebinds or removes the row.
            final boolean isInstalled = Utilities.isPackageInstalled(icon.getPackageId(), context.getPackageManager());

            // Installed packs get Apply in white, the rest get Download in gray.
            int colorText = 0;
            if (isInstalled) {
                binding.tvStatus.setText(context.getString(R.string.apply));
                binding.ivStatus.setImageResource(R.drawable.ic_apply);
                colorText = context.getResources().getColor(R.color.white);
            } else {
                binding.tvStatus.setText(context.getString(R.string.download));
                binding.ivStatus.setImageResource(R.drawable.ic_download);
                colorText = context.getResources().getColor(R.color.gray);
            }

            binding.tvStatus.setTextColor(colorText);

            binding.llStatus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (isInstalled) {
                        IconHelper.determineApply(context, icon.getPackageId());
                    } else {
                        Utilities.openPlay(context, icon.getPackageId());
                    }
                }
            });
            binding.tvName.setText(icon.getName());

        }
    }

    /**
     * Footer holder; it only keeps the loadMore spinner and is never bound.
     */
    public static final class InstalledLoadMoreHolder extends RecyclerView.ViewHolder {
        SpinKitView loadMore;

        public InstalledLoadMoreHolder(View itemView) {
            super(itemView);
            loadMore = (SpinKitView) itemView.findViewById(R.id.loadMore);
        }
    }
}
