/*
 * Stand-in for PRDownloader's start listener (d70.k); the code sets it, nothing calls it here.
 */
package unnamed;

public interface ue1 {
}
