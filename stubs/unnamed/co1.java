package unnamed;

/** Stand-in for Guava's regular immutable list as ExoPlayer bundles it (obfuscated co1): t is its size. */
public final class co1 {
    private final Object[] items;
    public final int t;

    co1(Object[] items) {
        this.items = items;
        this.t = items.length;
    }

    public Object get(int index) {
        return items[index];
    }
}
