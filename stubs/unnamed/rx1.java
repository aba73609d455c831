package unnamed;

/**
 * Stand-in for ExoPlayer's shuffle order (obfuscated rx1): the playlist's own order, so it keeps
 * nothing; b(count) drops count items and gives the order back.
 */
public final class rx1 {
    public rx1 b(int count) {
        return this;
    }
}
