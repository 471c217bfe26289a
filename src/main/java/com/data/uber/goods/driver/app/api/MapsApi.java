/*
 * Both calls answer raw JSON for the caller to parse. Because createMaps builds them, they carry
 * no Authorization header.
 */
package com.data.uber.goods.driver.app.api;

import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The maps web services (directions and reverse geocoding), created with ApiClient.createMaps.
 * Points are sent as "lat,lng".
 */
public interface MapsApi {
    /**
     * origin and destination are each a "lat,lng" pair, for example "24.7,46.6".
     */
    @GET("maps/api/directions/json")
    Call<JsonObject> directions(@Query("origin") String origin, @Query("destination") String destination);

    @GET("maps/api/geocode/json")
    Call<JsonObject> geocode(@Query("latlng") String latlng);
}
