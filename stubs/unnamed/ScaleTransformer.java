/*
 * Stand-in for the DiscreteScrollView library's scale transformer (named ScaleTransformer here):
 * items scale from minScale (one item width or more from the centre) to minScale + maxMinDiff
 * (centred), linearly by their distance, around the pivot.
 */
package unnamed;

import android.view.View;

import com.yarolegovich.discretescrollview.DiscreteScrollView;

public class ScaleTransformer implements DiscreteScrollView.ItemTransformer {
    public PivotPoint pivotX = new PivotPoint(0, -1);
    public PivotPoint pivotY = new PivotPoint(1, -1);
    public float minScale = 0.8f;
    public float maxMinDiff = 0.2f;

    @Override
    public void transformItem(View item, float position) {
        pivotX.setOn(item);
        pivotY.setOn(item);
        float closeness = 1f - Math.min(1f, Math.abs(position));
        float scale = minScale + maxMinDiff * closeness;
        item.setScaleX(scale);
        item.setScaleY(scale);
    }
}
