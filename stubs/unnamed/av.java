package unnamed;

/** Stand-in for ExoPlayer's cues (obfuscated av): s is the empty set. */
public final class av {
    public static final av s = new av();
}
