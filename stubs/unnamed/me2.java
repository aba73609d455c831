/*
 * Stand-in for PRDownloader's utilities: c gives a request's id from its url, dir and name.
 */
package unnamed;

import java.io.File;

public class me2 {
    public static int c(String url, String dir, String name) {
        // Hashes the joined string itself, unlike PRDownloader, which hashes the MD5 hex of it, so
        // ids differ.
        return (url + File.separator + dir + File.separator + name).hashCode();
    }
}
