/*
 * Stand-in for PRDownloader's download request. Status n: 0 unknown, 1 queued, 2 running,
 * 3 paused, 4 completed, 5 cancelled, 6 failed (this stand-in never pauses or cancels).
 */
package unnamed;

public class d70 {
    public final String a;
    public final String b;
    public final String c;
    public int d;
    public ye1 j;
    public ue1 k;
    public DownloadListener l;
    public int m;
    public volatile int n;

    public d70(g70 builder) {
        this.a = builder.a;
        this.b = builder.b;
        this.c = builder.c;
    }
}
