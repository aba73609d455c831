/*
 * Thin class for the view lookup of the lost view-binding code (obfuscated names): both names
 * hand on to root.findViewById.
 */
package unnamed;

import android.view.View;

public final class ViewFinder {
    private ViewFinder() {
    }

    public static View find(int id, View root) {
        return root.findViewById(id);
    }

    public static View findById(int id, View root) {
        return find(id, root);
    }
}
