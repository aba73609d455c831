package unnamed;

/** Stand-in for ExoPlayer's playback parameters (obfuscated xh1). Only its type is used. */
public final class xh1 {
}
