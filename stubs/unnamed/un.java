/*
 * Stand-in for the andcolorpicker library's colour seek bar base (obfuscated un): a SeekBar from 0
 * to 360 (the hue in degrees) that tells each listener in u of every change of its value, by the
 * user or by setProgress.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

import java.util.LinkedHashSet;
import java.util.Set;

public class un extends SeekBar {
    public interface OnValueChangeListener {
        void onValueChanged(int value);
    }

    public final Set<OnValueChangeListener> u = new LinkedHashSet<>();

    public un(Context context) {
        this(context, null);
    }

    public un(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMax(360);
        setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                for (OnValueChangeListener listener : u) {
                    listener.onValueChanged(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }
}
