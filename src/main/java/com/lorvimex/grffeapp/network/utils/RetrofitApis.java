/*
 * Declares the Retrofit endpoint contract: each method ties an API path and HTTP verb to an
 * ApiCall of the decoded body type. GET and DELETE calls send RequestParams as query parameters.
 * POST calls are form-encoded and send the same params as body fields.
 */
package com.lorvimex.grffeapp.network.utils;

import java.util.ArrayList;

import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

import unnamed.ApiCall;
import unnamed.Category;
import unnamed.ColorItem;
import unnamed.IconsAndLaunchersResponse;
import unnamed.ImageItem;
import unnamed.ImagesResponse;
import unnamed.RequestParams;
import unnamed.StatusResponse;

public interface RetrofitApis {

    @GET("api/categories")
    ApiCall<ArrayList<Category>>
    getCategories(@QueryMap RequestParams<String, Object> apiPrams);

    @GET("api/colors")
    ApiCall<ArrayList<ColorItem>> getColors();

    @POST("api/images")
    @FormUrlEncoded
    ApiCall<ImagesResponse> getImages(@FieldMap RequestParams<String, Object> apiPrams);

    @GET("api/launchers")
    ApiCall<IconsAndLaunchersResponse>
    getIconsAndLaunchers(@QueryMap RequestParams<String, Object> apiPrams);

    @GET("api/images/{id}")
    ApiCall<StatusResponse>
    getImage(@Path("id") int id, @QueryMap RequestParams<String, Object> apiPrams);

    @POST("api/images-random")
    @FormUrlEncoded
    ApiCall<ImageItem>
    getRandomImage(@FieldMap RequestParams<String, Object> apiPrams, @Field("category_id[]") ArrayList<Integer> id);

    /**
     * Shares its path with addFav and differs only by verb; DELETE has no form body here, so
     * params go in the query.
     */
    @DELETE("api/favorites") ApiCall<StatusResponse> removeFav(@QueryMap RequestParams<String, Object> requestParams);
    @POST("api/favorites")
    @FormUrlEncoded
    ApiCall<StatusResponse> addFav(@FieldMap RequestParams<String, Object> requestParams);
}
