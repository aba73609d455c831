package unnamed;

/** Stand-in for ExoPlayer's illegal seek position exception (obfuscated xt0). */
public final class xt0 extends IllegalStateException {
}
