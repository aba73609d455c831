package unnamed;

import java.util.HashSet;

/** Stand-in for ExoPlayer's library info (obfuscated if0): a, the registered module names. */
public final class if0 {
    public static final HashSet<String> a = new HashSet<>();
}
