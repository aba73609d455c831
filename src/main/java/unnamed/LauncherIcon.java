/*
 * A Gson-filled record of one launcher. The JSON key package_id maps to packageId, and id is
 * parsed but no getter exposes it.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public class LauncherIcon {
    private int id;
    private String name;
    @SerializedName("package_id")
    private String packageId;
    private String icon;

    public String getName() {
        return name;
    }

    public String getPackageId() {
        return packageId;
    }

    public String getIcon() {
        return icon;
    }
}
