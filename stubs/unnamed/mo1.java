/*
 * Stand-in for the BlurView library's blur algorithm (obfuscated mo1, a RenderScript blur): it
 * blurs nothing.
 */
package unnamed;

import android.content.Context;

public class mo1 {
    public mo1(Context context) {
    }
}
