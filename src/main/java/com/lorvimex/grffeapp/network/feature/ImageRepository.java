/*
 * Sends image, category, color, icon-pack and favorite requests through a RetrofitModel and
 * reports each outcome to a listener the caller supplies. Each public method subscribes a
 * ResponseObserver built from a success lambda and an error lambda. The success side either
 * forwards the decoded response or turns a raw JSON result into a typed list with the shared
 * lenient Gson. The error side passes AppUtils' message and code to onFail. All request methods
 * here use retrofitModelBeforeLogin, and the class keeps no subscription handle, so results reach
 * callers only through listeners.
 */
package com.lorvimex.grffeapp.network.feature;

import android.annotation.SuppressLint;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.grffe.app.R;
import com.lorvimex.grffeapp.utils.MyApplication;
import com.lorvimex.grffeapp.utils.AppUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import unnamed.ApiIcon;
import unnamed.Category;
import unnamed.ColorItem;
import unnamed.IconsAndLaunchersListener;
import unnamed.ImageItem;
import unnamed.LauncherIcon;
import unnamed.PagedResultListener;
import unnamed.RequestParams;
import unnamed.ResponseObserver;
import unnamed.ResultListener;
import unnamed.RetrofitModel;
import unnamed.StatusListener;
import unnamed.StatusResponse;

public final class ImageRepository {
    private static final String TAG_ERROR = "Response error";
    private static final String TAG_SUCCESS = "Response success";
    private static final String TAG_PARAMS = "Params";
    private final RetrofitModel retrofitModelAfterLogin;
    private final RetrofitModel retrofitModelMultiPart;
    private final RetrofitModel retrofitModelDeleteType;
    /**
     * Built with false, unlike the after-login model, which is built with true; every request
     * method in this class calls this instance.
     */
    private final RetrofitModel retrofitModelBeforeLogin =
            new RetrofitModel(false);
    /**
     * Lenient parsing accepts slightly malformed JSON in the raw result fields; one instance is
     * shared by all calls because Gson instances are thread-safe.
     */
    private Gson gson = new GsonBuilder().setLenient().create();

    public ImageRepository() {
        retrofitModelAfterLogin =
                new RetrofitModel(true);
        retrofitModelMultiPart = new RetrofitModel();
        retrofitModelDeleteType =
                new RetrofitModel("DELETE", true);
    }

    /**
     * The server's message and status flag both go to onSuccess, even when the flag is false, so
     * callers must check the flag themselves.
     */
    @SuppressLint("CheckResult")
    public void addFav(RequestParams<String, Object> params,
                       StatusListener<Boolean> listener) {
        retrofitModelBeforeLogin.addFav(params).subscribe(new ResponseObserver<>(response -> {
                    listener.onSuccess(response.getMessage(), response.getStatus());
                }
                , error -> {
                    error.getMessage();
                    listener.onFail(AppUtils.getThrowableErrorMsg(error),
                            AppUtils.getErrorCode(error));
                }));
    }

    @SuppressLint("CheckResult")
    public void getAllImages(RequestParams<String, Object> params,
                             PagedResultListener<ArrayList<ImageItem>> listener) {
        params.toString();
        retrofitModelBeforeLogin.getImages(params).subscribe(new ResponseObserver<>(
                response -> {
                    response.toString();
                    // A response without data counts as a failure: onFail gets the generic error
                    // string with code 0.
                    if (response.getData() != null) {
                        // The anonymous TypeToken subclass keeps the generic List<ImageItem> type
                        // at runtime, which erasure would otherwise lose; Gson builds an ArrayList
                        // for a List type, so the result can be assigned to ArrayList.
                        Type type1 = new TypeToken<List<ImageItem>>() {
                        }.getType();
                        ArrayList<ImageItem> arrayList = gson.fromJson(response.getResult(), type1);
                        // The total page count goes first, so a paging caller can tell when it has
                        // reached the last page.
                        listener.onSuccess(response.getTotalPages(), arrayList, MyApplication.getInstance().getString(R.string.error));
                    } else
                        listener.onFail(MyApplication.getInstance().getString(R.string.error), 0);
                }
                , error -> {
                    error.getMessage();
                    // String.valueOf turns a null message into the text "null", so onFail here
                    // never receives a null string.
                    listener.onFail(String.valueOf(AppUtils.getThrowableErrorMsg(error)),
                            AppUtils.getErrorCode(error));
                }));
    }

    @SuppressLint("CheckResult")
    public void getIconsAndLaunchers(RequestParams<String, Object> params,
                                     IconsAndLaunchersListener<ArrayList<LauncherIcon>,
                                             ArrayList<ApiIcon>> listener) {
        params.toString();
        retrofitModelBeforeLogin.getIconsAndLaunchers(params).subscribe(new ResponseObserver<>(
                response -> {
                    response.toString();
                    // Both a true status and a non-null icon-pack block are required; a false
                    // status still fails even when data is present.
                    if (response.getStatus() && response.getIconPacks() != null) {
                        Type type1 = new TypeToken<List<ApiIcon>>() {
                        }.getType();
                        // Only the icon packs come as a raw result that needs parsing; the
                        // launchers are passed on exactly as decoded.
                        ArrayList<ApiIcon> arrayList = gson.fromJson(response.getIconPacks().getResult(), type1);
                        listener.onSuccess(response.getLaunchers(), response.getIconPacks().getTotalPages(), arrayList, response.getMessage());
                    } else
                        listener.onFail(MyApplication.getInstance().getString(R.string.error), 0);
                }
                , error -> {
                    error.getMessage();
                    listener.onFail(String.valueOf(AppUtils.getThrowableErrorMsg(error)),
                            AppUtils.getErrorCode(error));
                }));
    }

    @SuppressLint("CheckResult")
    public void getCategories(RequestParams<String, Object> params,
                              ResultListener<ArrayList<Category>> listener) {
        params.toString();
        // Success is delegated to getCategoriesSuccess, which passes the decoded list on
        // unchanged.
        retrofitModelBeforeLogin.getCategories(params).subscribe(new ResponseObserver<>(response -> getCategoriesSuccess(listener, response),
                error -> {
                    error.getMessage();
                    listener.onFail(String.valueOf(AppUtils.getThrowableErrorMsg(error)), AppUtils.getErrorCode(error));
                }));
    }

    @SuppressLint("CheckResult")
    public void getColors(ResultListener<ArrayList<ColorItem>> listener) {
        // Takes no parameters because the colors endpoint sends no query.
        retrofitModelBeforeLogin.getColors().subscribe(new ResponseObserver<>(response -> getColorsSuccess(listener, response),
                error -> {
                    error.getMessage();
                    listener.onFail(String.valueOf(AppUtils.getThrowableErrorMsg(error)), AppUtils.getErrorCode(error));
                }));
    }

    @SuppressLint("CheckResult")
    public void getImage(int imageId, RequestParams<String, Object> imageParams,
                         StatusListener<Boolean> listener) {
        // The id fills the {id} segment of api/images/{id}, and imageParams become query
        // parameters.
        retrofitModelBeforeLogin.getImage(imageId, imageParams).subscribe(new ResponseObserver<>(response -> getImageSuccess(listener, response),
                error -> {
                    error.getMessage();
                    listener.onFail(AppUtils.getThrowableErrorMsg(error), AppUtils.getErrorCode(error));
                }));
    }

    @SuppressLint("CheckResult")
    public void getRandomImage(RequestParams<String, Object> params, ArrayList<Integer> categoryId,
                               ResultListener<ImageItem> listener) {
        params.toString();
        // Each entry of categoryId is sent as its own category_id[] form field next to params; the
        // decoded ImageItem is forwarded without checks.
        retrofitModelBeforeLogin.getRandomImage(params, categoryId).subscribe(new ResponseObserver<>(
                response -> {
                    response.toString();
                    listener.onSuccess(response);
                }
                , error -> {
                    error.getMessage();
                    listener.onFail(String.valueOf(AppUtils.getThrowableErrorMsg(error)), AppUtils.getErrorCode(error));
                }));
    }

    @SuppressLint("CheckResult")
    public void removeFav(RequestParams<String, Object> params,
                          StatusListener<Boolean> listener) {
        // Same contract as addFav: a false status flag still arrives through onSuccess.
        retrofitModelBeforeLogin.removeFav(params).subscribe(new ResponseObserver<>(
                response -> {
                    listener.onSuccess(response.getMessage(), response.getStatus());
                }
                , error -> {
                    error.getMessage();
                    listener.onFail(AppUtils.getThrowableErrorMsg(error),
                            AppUtils.getErrorCode(error));
                }));
    }

    /**
     * Kept static because it needs no instance state, only the listener and the decoded list.
     */
    private static void getColorsSuccess(ResultListener<ArrayList<ColorItem>> listener, ArrayList<ColorItem> response) {
        response.toString();
        listener.onSuccess(response);
    }

    private static void getCategoriesSuccess(ResultListener<ArrayList<Category>> listener, ArrayList<Category> response) {
        response.toString();
        listener.onSuccess(response);
    }

    /**
     * Forwards the message and status flag; a false status still reaches onSuccess rather than
     * onFail.
     */
    private static void getImageSuccess(StatusListener<Boolean> listener, StatusResponse response) {
        listener.onSuccess(response.getMessage(), response.getStatus());
    }
}
