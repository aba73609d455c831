/*
 * Stand-in for PRDownloader's download listener (the type of d70.l): told on the main thread
 * when a download completes or fails.
 */
package unnamed;

public interface DownloadListener {
    void onDownloadComplete();

    /**
     * PRDownloader passes an Error object, not a String.
     */
    void onError(String reason);
}
