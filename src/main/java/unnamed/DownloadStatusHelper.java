package unnamed;

import android.util.Log;

/**
 * Reports a download's status (see d70: 1 queued, 2 running, 4 completed, 6 failed).
 */
public class DownloadStatusHelper {
    /**
     * Only logs the status code, under the tag DownloadStatus.
     */
    public static void update(int status) {
        Log.d("DownloadStatus", "status " + status);
    }
}
