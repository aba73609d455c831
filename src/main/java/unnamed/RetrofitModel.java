/*
 * Each instance builds its own Retrofit client, using Gson for bodies and ApiCall.Factory, so
 * every RetrofitApis method returns an ApiCall. The endpoint methods below then pass their
 * arguments straight through. The base URL is read only at construction, so changing api.base.url
 * later affects only instances created afterwards.
 */
package unnamed;

import com.lorvimex.grffeapp.network.utils.RetrofitApis;

import java.util.ArrayList;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The REST client on the base URL; each call hands on to RetrofitApis.
 */
public final class RetrofitModel {
    public static final String DEFAULT_BASE_URL = "https://api.wallpapers.example/";
    private final RetrofitApis api;

    /**
     * Both flag-taking constructors ignore their arguments and build the same client as the
     * no-argument one.
     */
    public RetrofitModel(boolean afterLogin) {
        this();
    }

    public RetrofitModel(String requestType, boolean afterLogin) {
        this();
    }

    /**
     * Retrofit's builder requires the base URL to end in "/". An api.base.url override without the
     * trailing slash therefore makes build() throw.
     */
    public RetrofitModel() {
        api = new Retrofit.Builder()
                .baseUrl(getBaseUrl())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(new ApiCall.Factory())
                .build()
                .create(RetrofitApis.class);
    }

    /**
     * The API's base URL: the system property api.base.url, or the API's own host.
     */
    public static String getBaseUrl() {
        return System.getProperty("api.base.url", DEFAULT_BASE_URL);
    }

    public ApiCall<ArrayList<Category>> getCategories(RequestParams<String, Object> params) {
        return api.getCategories(params);
    }

    public ApiCall<ArrayList<ColorItem>> getColors() {
        return api.getColors();
    }

    public ApiCall<ImagesResponse> getImages(RequestParams<String, Object> params) {
        return api.getImages(params);
    }

    public ApiCall<IconsAndLaunchersResponse> getIconsAndLaunchers(RequestParams<String, Object> params) {
        return api.getIconsAndLaunchers(params);
    }

    public ApiCall<StatusResponse> getImage(int id, RequestParams<String, Object> params) {
        return api.getImage(id, params);
    }

    /**
     * categoryIds is passed separately from params, and RetrofitApis decides how it is encoded in
     * the request.
     */
    public ApiCall<ImageItem> getRandomImage(RequestParams<String, Object> params, ArrayList<Integer> categoryIds) {
        return api.getRandomImage(params, categoryIds);
    }

    /**
     * removeFav and addFav take the same params and both answer with a StatusResponse.
     */
    public ApiCall<StatusResponse> removeFav(RequestParams<String, Object> params) {
        return api.removeFav(params);
    }

    public ApiCall<StatusResponse> addFav(RequestParams<String, Object> params) {
        return api.addFav(params);
    }
}
