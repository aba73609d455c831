package unnamed;

/**
 * An installed icon pack: its package and label. The other four strings of the constructor stay
 * empty for installed packs, and nothing reads them.
 */
public class InstalledIcon {
    private final String packageId;
    private final String name;

    /**
     * Only the package and label are kept; whatever comes as the other four, null included, is
     * dropped.
     */
    public InstalledIcon(String packageId, String name, String image, String type, String link, String icon) {
        this.packageId = packageId;
        this.name = name;
    }

    public String getPackageId() {
        return packageId;
    }

    public String getName() {
        return name;
    }
}
