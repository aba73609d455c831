/*
 * A callback for single-result requests. Success passes the result, and failure passes a message
 * and a code.
 */
package unnamed;

public interface ResultListener<T> {
    void onSuccess(T result);

    void onFail(String message, int code);
}
