/*
 * Wraps a Retrofit Call. Each subscribe enqueues a fresh clone, and every Retrofit callback is
 * re-posted through a main-looper Handler. Answers outside 2xx become HttpError, whose message
 * comes from a JSON error body when one is readable. The nested Factory, once added to a Retrofit
 * builder, creates these wrappers for interface methods declared to return ApiCall<T>.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * What RetrofitApis returns: subscribe(observer) enqueues the request and reports its outcome on
 * the main thread.
 */
public final class ApiCall<T> {
    /**
     * The prototype request. It is never enqueued itself; only clones of it are.
     */
    private final Call<T> call;

    private ApiCall(Call<T> call) {
        this.call = call;
    }

    public void subscribe(ResponseObserver<T> observer) {
        Handler mainThread = new Handler(Looper.getMainLooper());
        // A Retrofit Call can run only once. Cloning lets the same ApiCall be subscribed again,
        // for example on a retry.
        call.clone().enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                if (response.isSuccessful()) {
                    mainThread.post(() -> observer.onSuccess(response.body()));
                } else {
                    HttpError error = new HttpError(response.code(), serverMessage(response));
                    mainThread.post(() -> observer.onError(error));
                }
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                mainThread.post(() -> observer.onError(t));
            }
        });
    }

    private static String serverMessage(Response<?> response) {
        try {
            // For an error body of {"message":"Not found"} this returns "Not found". A non-object
            // body, a missing key, unreadable JSON or a null errorBody (its NullPointerException
            // is a RuntimeException) all fall through to the HTTP status text.
            JsonElement body = JsonParser.parseString(response.errorBody().string());
            if (body.isJsonObject() && body.getAsJsonObject().has("message")) {
                return body.getAsJsonObject().get("message").getAsString();
            }
        } catch (IOException | RuntimeException ignored) {
        }
        return response.message();
    }

    /**
     * An answer outside 2xx: its HTTP code and the server's message.
     */
    public static final class HttpError extends Exception {
        public final int code;

        public HttpError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /**
     * Makes ApiCall the return type that Retrofit accepts.
     */
    public static final class Factory extends CallAdapter.Factory {
        @Override
        public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
            // Returning null makes Retrofit ask its next adapter factory.
            if (getRawType(returnType) != ApiCall.class) {
                return null;
            }
            // For ApiCall<List<X>> the response type is List<X>. The cast needs the method to
            // declare the type argument.
            Type responseType = getParameterUpperBound(0, (ParameterizedType) returnType);
            return new CallAdapter<Object, ApiCall<Object>>() {
                @Override
                public Type responseType() {
                    return responseType;
                }

                @Override
                public ApiCall<Object> adapt(Call<Object> call) {
                    return new ApiCall<>(call);
                }
            };
        }
    }
}
