/*
 * Stand-in for PRDownloader's no-op database helper: a store of download state that keeps
 * nothing.
 */
package unnamed;

public class vb0 {
}
