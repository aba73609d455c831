/*
 * Stand-in for the andcolorpicker library's HSLColorPickerSeekBar: the hue bar of unnamed.un.
 */
package codes.side.andcolorpicker.hsl;

import android.content.Context;
import android.util.AttributeSet;

import unnamed.un;

public class HSLColorPickerSeekBar extends un {
    public HSLColorPickerSeekBar(Context context) {
        this(context, null);
    }

    public HSLColorPickerSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
