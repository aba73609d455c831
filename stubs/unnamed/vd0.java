package unnamed;

/** Stand-in for ExoPlayer's playback error (obfuscated vd0). Only its type is used. */
public final class vd0 {
}
