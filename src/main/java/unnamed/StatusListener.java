/*
 * A status callback. Success gives a message and a status, and failure gives a message and a code.
 */
package unnamed;

public interface StatusListener<T> {
    void onSuccess(String message, T status);

    void onFail(String message, int code);
}
