/*
 * Stand-in for the BlurView library's blur controller (obfuscated ag): it keeps the settings the
 * code gives it and blurs nothing.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;

import eightbitlab.com.blurview.BlurView;

public class ag implements BlurView.Controller {
    /** The window background drawn behind the blur. */
    public Drawable D;
    /** The blur algorithm. */
    public mo1 t;
    /** The blur radius. */
    public float c;
    public boolean E;

    public ag(int overlayColor, BlurView blurView, View rootView) {
    }

    /** Turns the automatic blur update on or off; there is no blur to update. */
    public void c(boolean enabled) {
    }

    @Override
    public void destroy() {
    }
}
