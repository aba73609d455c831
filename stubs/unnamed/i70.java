/*
 * Stand-in for PRDownloader's download task: downloads a request's url to dir/name through
 * jp.f's http client, moves its status (2 running, then 4 completed or 6 failed) and tells its
 * listeners on the main thread.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;

public class i70 implements Runnable {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final d70 request;

    public i70(d70 request) {
        this.request = request;
    }

    @Override
    public void run() {
        // Unlike PRDownloader's download task, this run has no pause, cancel or resume and keeps
        // no state in a database: each call fetches the whole file from the start.
        d70 r = request;
        r.n = 2;
        HttpURLConnection connection = null;
        try {
            connection = jp.f.d.a(r.a);
            int code = connection.getResponseCode();
            if (code >= 400) {
                throw new IOException("HTTP " + code + " " + connection.getResponseMessage());
            }
            long total = connection.getContentLengthLong();
            File dir = new File(r.b);
            dir.mkdirs();
            try (InputStream in = connection.getInputStream();
                 OutputStream out = new FileOutputStream(new File(dir, r.c))) {
                byte[] buffer = new byte[8192];
                long done = 0;
                for (int count; (count = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, count);
                    done += count;
                    long downloaded = done;
                    main.post(() -> r.j.a(downloaded, total));
                }
            }
            r.n = 4;
            main.post(() -> {
                if (r.l != null) r.l.onDownloadComplete();
            });
        } catch (IOException e) {
            r.n = 6;
            String reason = String.valueOf(e.getMessage());
            main.post(() -> {
                if (r.l != null) r.l.onError(reason);
            });
        } finally {
            if (connection != null) connection.disconnect();
        }
    }
}
