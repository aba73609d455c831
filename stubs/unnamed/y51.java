package unnamed;

/** Stand-in for ExoPlayer's media metadata (obfuscated y51). Only its type is used. */
public final class y51 {
}
