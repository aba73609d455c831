/*
 * Generic over the launcher and icon-pack types. Success also carries a page count and a message;
 * failure carries a message and a code.
 */
package unnamed;

public interface IconsAndLaunchersListener<L, I> {
    void onSuccess(L launchers, int totalPages, I iconPacks, String message);

    void onFail(String message, int code);
}
