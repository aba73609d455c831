package unnamed;

/** Stand-in for ExoPlayer's log (obfuscated t11): e() is left of a log call; it writes nothing. */
public final class t11 {
    public static void e() {
    }
}
