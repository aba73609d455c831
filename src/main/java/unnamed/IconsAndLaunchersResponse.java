package unnamed;

import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The launchers and a page of icon packs: the packs are left raw and parsed by the caller.
 */
public final class IconsAndLaunchersResponse extends StatusResponse {
    private ArrayList<LauncherIcon> launchers;
    @SerializedName("icon_packs")
    private IconPacks iconPacks;

    public ArrayList<LauncherIcon> getLaunchers() {
        return launchers;
    }

    public IconPacks getIconPacks() {
        return iconPacks;
    }

    public static final class IconPacks {
        /**
         * Kept as raw JSON. The caller parses it, so its shape is not checked here.
         */
        private JsonElement result;
        @SerializedName("total_pages")
        private int totalPages;

        public JsonElement getResult() {
            return result;
        }

        public int getTotalPages() {
            return totalPages;
        }
    }
}
