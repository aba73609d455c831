package unnamed;

/** Stand-in for ExoPlayer's device info (obfuscated qf2). Only its type is used. */
public final class qf2 {
}
