/*
 * Stand-in for the DiscreteScrollView library's pivot (named PivotPoint here): axis 0 = x,
 * 1 = y; value -1 = the view's centre, otherwise an offset in pixels.
 */
package unnamed;

import android.view.View;

public class PivotPoint {
    private final int axis;
    private final int value;

    public PivotPoint(int axis, int value) {
        this.axis = axis;
        this.value = value;
    }

    /** Sets the view's pivot on this axis. */
    public void setOn(View view) {
        if (axis == 0) {
            // Unlike the library, -2 is a pixel offset here, not the far edge.
            view.setPivotX(value == -1 ? view.getWidth() / 2f : value);
        } else {
            view.setPivotY(value == -1 ? view.getHeight() / 2f : value);
        }
    }
}
