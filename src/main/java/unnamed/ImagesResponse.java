package unnamed;

import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;

/**
 * A page of wallpapers: the result is left raw and parsed by the caller.
 */
public final class ImagesResponse extends StatusResponse {
    private PageData data;
    /**
     * Left as raw JSON so each caller parses it into its own item type.
     */
    private JsonElement result;
    /**
     * 0 when the JSON has no total_pages, as Gson leaves the default.
     */
    @SerializedName("total_pages")
    private int totalPages;

    public PageData getData() {
        return data;
    }

    public JsonElement getResult() {
        return result;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public static final class PageData {
        @SerializedName("current_page")
        int currentPage;
        @SerializedName("per_page")
        int perPage;
        int total;
    }
}
