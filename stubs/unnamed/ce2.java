package unnamed;

import android.os.Build;

/** Stand-in for ExoPlayer's utilities (obfuscated ce2). */
public final class ce2 {
    /** The SDK level. */
    public static final int a_4 = Build.VERSION.SDK_INT;
    private static final long UNSET = -9223372036854775807L;

    /** Milliseconds to microseconds; the unset and end-of-source times stay as they are. */
    public static long K(long ms) {
        return ms == UNSET || ms == Long.MIN_VALUE ? ms : ms * 1000;
    }

    /** Microseconds to milliseconds; the unset and end-of-source times stay as they are. */
    public static long V(long us) {
        return us == UNSET || us == Long.MIN_VALUE ? us : us / 1000;
    }
}
