package unnamed;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One wallpaper: url and thumbnail_video_url are paths under the API's base URL, unless
 * local_image says the url is a local path.
 */
public class WallpaperModel implements Serializable {
    /**
     * Serializable, so any field added must be serializable too.
     */
    private int id;
    private String url;
    @SerializedName("thumbnail_video_url")
    private String thumbnailVideoUrl;
    /**
     * fav is a Boolean and stays null when absent; localImage is false when absent.
     */
    private Boolean fav;
    @SerializedName("local_image")
    private boolean localImage;

    public int getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public String getThumbnailVideoUrl() {
        return thumbnailVideoUrl;
    }

    public Boolean getFav() {
        return fav;
    }

    public void setFav(Boolean fav) {
        this.fav = fav;
    }

    public boolean getLocalImage() {
        return localImage;
    }
}
