package unnamed;

import com.lorvimex.grffeapp.features.main.icons.adapter.IconPacksAdapter;
import com.lorvimex.grffeapp.features.main.icons.view.IconPacksFragment;

import java.util.ArrayList;

/**
 * A click on a pack of the grid shows the horizontal list at that pack.
 */
public final class IconPackClickListener implements IconPacksAdapter.Listener {
    private final IconPacksFragment fragment;

    public IconPackClickListener(IconPacksFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(ArrayList<ApiIcon> packs, int position) {
        // Passes the whole list with the position, so the horizontal list gets every pack and
        // starts at the clicked one.
        IconPacksFragment.showApiIconPacks(fragment, packs, position);
    }
}
