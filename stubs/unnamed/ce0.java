package unnamed;

import android.content.Context;

/** Stand-in for ExoPlayer's player builder (obfuscated ce0): t is set once a player is built. */
public final class ce0 {
    public boolean t;

    public ce0(Context context) {
    }
}
