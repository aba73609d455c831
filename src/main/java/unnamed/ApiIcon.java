package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * An icon pack of the API: type "custom" is an APK served at link, any other type a store app.
 */
public class ApiIcon {
    private int id;
    private String name;
    /**
     * Gson maps the JSON key package_id onto this field.
     */
    @SerializedName("package_id")
    private String packageId;
    private String image;
    /**
     * The value "custom" marks an APK at link; any other value marks a store app.
     */
    private String type;
    private String link;

    public String getName() {
        return name;
    }

    public String getPackageId() {
        return packageId;
    }

    public String getImage() {
        return image;
    }

    public String getType() {
        return type;
    }

    public String getLink() {
        return link;
    }
}
