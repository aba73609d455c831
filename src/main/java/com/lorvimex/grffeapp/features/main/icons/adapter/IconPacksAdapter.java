/*
 * Backs a RecyclerView of icon packs with one list in which null entries stand for the loading
 * footer. getItemViewType maps null to type 1, the footer layout, and any pack to type 0. A type 0
 * holder binds image, spinner and name and forwards clicks to the Listener. addLoadingFooter adds
 * the footer and remove takes it out by position. Click positions are counted in getList, which
 * skips nulls, so the listener's positions count packs only.
 */
package com.lorvimex.grffeapp.features.main.icons.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.github.ybq.android.spinkit.SpinKitView;
import com.grffe.app.R;
import com.lorvimex.grffeapp.utils.RoundishImageView;
import com.lorvimex.grffeapp.utils.Utilities;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiIcon;
import unnamed.IconPackItemBinding;
import unnamed.ViewFinder;

/**
 * The grid of the API's icon packs; a null item is the loading footer.
 */
public final class IconPacksAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    /**
     * May hold nulls for footer entries, so every method that reads items has to allow for them.
     */
    private List<ApiIcon> list = new ArrayList<>();
    private Listener listener;

    public IconPacksAdapter(Context context) {
        this.context = context;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 1 comes from getItemViewType for a null item, the footer.
        if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.load_more, parent, false);
            return new IconPackLoadMoreHolder(view);
        }
        View view = ((Activity) context).getLayoutInflater().inflate(R.layout.item_icon_pack, parent, false);
        // i tracks the required view being looked up, so the exception can name the first one that
        // is missing.
        int i = R.id.iv_icon;
        RoundishImageView ivIcon = (RoundishImageView) ViewFinder.find(R.id.iv_icon, view);
        if (ivIcon != null) {
            i = R.id.progress;
            SpinKitView spinKitView = (SpinKitView) ViewFinder.find(R.id.progress, view);
            if (spinKitView != null) {
                i = R.id.tv_name;
                TextView tvName = (TextView) ViewFinder.find(R.id.tv_name, view);
                if (tvName != null) {
                    LinearLayoutCompat llRoot = (LinearLayoutCompat) view;
                    return new IconPackHolder(llRoot, new IconPackItemBinding(llRoot, ivIcon, spinKitView, tvName));
                }
            }
        }
        // Reached only when a required view is absent, and the message names its resource: iv_icon
        // when the image view itself is missing.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public void add(final ApiIcon item) {
        list.add(item);
        notifyItemInserted(list.size() - 1);
    }

    /**
     * Each add already reports its own insertion; the closing notifyDataSetChanged then rebinds
     * every row as well.
     */
    public void addItem(ArrayList<ApiIcon> results) {
        for (ApiIcon result : results) {
            add(result);
        }
        notifyDataSetChanged();
    }

    public void remove(int position) {
        // A position at or past the end is ignored; list.remove still throws for a negative one.
        if (position < list.size()) {
            list.remove(position);
            notifyItemRemoved(position);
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
        // Footer holders have nothing to bind.
        if (holder.getItemViewType() == 0) {
            IconPackHolder iconPackHolder = (IconPackHolder) holder;
            iconPackHolder.bind(getItem(position), iconPackHolder.binding);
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
     * The packs, the loading footer left out.
     */
    public ArrayList<ApiIcon> getList() {
        // Copy without nulls: [A, B, null] gives [A, B].
        ArrayList<ApiIcon> packs = new ArrayList<>();
        for (ApiIcon item : list) {
            if (item != null) {
                packs.add(item);
            }
        }
        return packs;
    }

    public void updateItem(String packageName, boolean isInstalling) {
        for (int i = 0; i < list.size(); i++) {
            ApiIcon item = getItem(i);
            // Only the first row whose package id matches is redrawn; null footer rows are skipped
            // before the comparison.
            if (item != null && item.getPackageId().equals(packageName)) {
                notifyItemChanged(i);
                break;
            }
        }
    }

    /**
     * Told of a click on a pack, with the packs and the pack's position among them.
     */
    public interface Listener {
        void onClick(ArrayList<ApiIcon> packs, int position);
    }

    public final class IconPackHolder extends RecyclerView.ViewHolder {
        private final IconPackItemBinding binding;

        public IconPackHolder(View view, IconPackItemBinding binding) {
            super(view);
            this.binding = binding;
        }

        public void bind(final ApiIcon icon, IconPackItemBinding binding) {
            // The image path is made absolute against the API base URL, and the spinner stays
            // visible until the image has loaded or failed.
            Utilities.setImgWithProgress(context, Utilities.getImageUrl(icon.getImage()), binding.ivIcon, binding.progress);
            binding.tvName.setText(icon.getName());
            binding.rootView.setOnClickListener(view -> {
                if (listener != null) {
                    ArrayList<ApiIcon> packs = getList();
                    // The position is looked up among packs without the footer, so with [A, null]
                    // a click on A gives 0. indexOf uses equals, so with equal duplicate packs the
                    // first one's position is given.
                    listener.onClick(packs, packs.indexOf(icon));
                }
            });
        }
    }

    public static final class IconPackLoadMoreHolder extends RecyclerView.ViewHolder {
        public IconPackLoadMoreHolder(View itemView) {
            super(itemView);
        }
    }
}
