/*
 * Stand-in for PRDownloader's request builder: url, directory and file name.
 */
package unnamed;

public class g70 {
    final String a;
    final String b;
    final String c;

    public g70(String url, String dir, String name) {
        this.a = url;
        this.b = dir;
        this.c = name;
    }
}
