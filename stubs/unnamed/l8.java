package unnamed;

/** Stand-in for ExoPlayer's assertions (obfuscated l8). */
public final class l8 {
    /** Checks a state: throws IllegalStateException when it is false. */
    public static void e(boolean state) {
        if (!state) {
            throw new IllegalStateException();
        }
    }
}
