/*
 * Stand-in for PRDownloader's progress listener (d70.j): i70 tells it on the main thread.
 */
package unnamed;

public interface ye1 {
    default void a(long downloadedBytes, long totalBytes) {
    }
}
