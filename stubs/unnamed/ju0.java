package unnamed;

/** Stand-in for Guava's immutable list as ExoPlayer bundles it (obfuscated ju0): z(e) is a list of e. */
public final class ju0 {
    public static co1 z(Object item) {
        return new co1(new Object[] {item});
    }
}
