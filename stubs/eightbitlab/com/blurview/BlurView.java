/*
 * Stand-in for the BlurView library's BlurView: a FrameLayout that shows its children without
 * blurring. r is the overlay colour handed to a controller, c the controller (unnamed.ag).
 */
package eightbitlab.com.blurview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class BlurView extends FrameLayout {
    /** The blur controller's part that the view calls. */
    public interface Controller {
        void destroy();
    }

    public int r;
    public Controller c = () -> { };

    public BlurView(Context context) {
        this(context, null);
    }

    public BlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
