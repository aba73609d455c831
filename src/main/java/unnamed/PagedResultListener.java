/*
 * A callback for paged requests. Success brings the total page count, the result and a message.
 * Failure brings a message and a code.
 */
package unnamed;

public interface PagedResultListener<T> {
    void onSuccess(int totalPages, T result, String message);

    void onFail(String message, int code);
}
