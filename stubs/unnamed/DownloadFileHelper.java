/*
 * Stand-in for the app's front of PRDownloader: queues downloads through the same classes as
 * WallpaperDetailsFragment.startDownload and reads their status.
 */
package unnamed;

public class DownloadFileHelper {
    public static int startDownload(String url, String dir, String name) {
        d70 request = new d70(new g70(url, dir, name));
        request.j = new ye1() {};
        request.k = new ue1() {};
        return enqueue(request);
    }

    /** Queues a built request as WallpaperDetailsFragment.startDownload does; returns its id. */
    public static int enqueue(d70 request) {
        request.m = me2.c(request.a, request.b, request.c);
        h70 queue = h70.a();
        queue.a.put(request.m, request);
        request.n = 1;
        request.d = queue.b.incrementAndGet();
        is.a().a.a.submit(new i70(request));
        return request.m;
    }

    /** The request's status (see d70), 0 when the id is unknown. */
    public static int getStatus(int id) {
        d70 request = h70.a().a.get(id);
        return request == null ? 0 : request.n;
    }
}
