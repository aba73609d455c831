package unnamed;

/**
 * An installed icon pack: its package and label; the other fields are empty for installed packs.
 */
public class InstalledIcon {
    private final String packageId;
    private final String name;
    private final String image;
    private final String type;
    private final String link;
    private final String icon;

    public InstalledIcon(String packageId, String name, String image, String type, String link, String icon) {
        this.packageId = packageId;
        this.name = name;
        this.image = image;
        this.type = type;
        this.link = link;
        this.icon = icon;
    }

    public String getPackageId() {
        return packageId;
    }

    public String getName() {
        return name;
    }
}
