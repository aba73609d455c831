package unnamed;

/** Stand-in for ExoPlayer's video size (obfuscated u82). Only its type is used. */
public final class u82 {
}
