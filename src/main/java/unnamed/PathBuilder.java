package unnamed;

public final class PathBuilder {

    /**
     * Appends the parts to the builder and returns the whole path.
     */
    public static String join(StringBuilder builder, String... parts) {
        for (String part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }
}
