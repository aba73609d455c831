package unnamed;

/** Stand-in for ExoPlayer's metadata (obfuscated o81). Only its type is used. */
public final class o81 {
}
