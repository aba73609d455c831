package unnamed;

import java.util.function.Consumer;

/**
 * The two outcomes of an ApiCall: the body of a successful answer, or the error (a failed
 * connection, or an ApiCall.HttpError for an answer outside 2xx).
 */
public class ResponseObserver<T> {
    private final Consumer<T> onSuccess;
    private final Consumer<Throwable> onError;

    public ResponseObserver(Consumer<T> onSuccess, Consumer<Throwable> onError) {
        this.onSuccess = onSuccess;
        this.onError = onError;
    }

    /**
     * Each outcome goes straight to its Consumer; a null Consumer throws only when its outcome
     * comes.
     */
    public void onSuccess(T response) {
        onSuccess.accept(response);
    }

    public void onError(Throwable error) {
        onError.accept(error);
    }
}
