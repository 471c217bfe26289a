/*
 * Retrofit declarations for the dashboard. tripId fills the {id} segment, so the trip actions
 * differ only in the last path segment. The trip actions and the location call answer raw
 * JsonObject, which the caller parses.
 */
package com.data.uber.goods.driver.app.api;

import com.data.uber.goods.driver.app.model.OnlinePresence;
import com.data.uber.goods.driver.app.model.mytrips.AcceptTrip;
import com.data.uber.goods.driver.app.model.mytrips.CustomerProfile;
import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

/**
 * The dashboard's calls: customer profile, online presence, the trip actions (each answers the
 * trip in its new stage) and the driver's position.
 */
public interface DashboardApi {
    @GET("api/customers/{id}")
    Call<CustomerProfile> customerProfile(@Path("id") String customerId);

    /**
     * The same type is sent and received, so the caller can compare the returned flag with the one
     * it sent.
     */
    @PUT("api/driver/online")
    Call<OnlinePresence> onlinePresence(@Body OnlinePresence onlinePresence);

    /** accept false rejects the request. */
    @POST("api/trips/{id}/accept")
    Call<JsonObject> accept(@Path("id") String tripId, @Body AcceptTrip acceptTrip);

    /**
     * Takes the same AcceptTrip body as accept, so its accept flag is sent here too.
     */
    @POST("api/trips/{id}/on-the-way")
    Call<JsonObject> onTheWay(@Path("id") String tripId, @Body AcceptTrip acceptTrip);

    @POST("api/trips/{id}/start")
    Call<JsonObject> start(@Path("id") String tripId, @Body AcceptTrip acceptTrip);

    @POST("api/trips/{id}/end")
    Call<JsonObject> end(@Path("id") String tripId, @Body AcceptTrip acceptTrip);

    /**
     * No body: the trip id in the path is all the backend receives.
     */
    @POST("api/trips/{id}/cancel")
    Call<JsonObject> cancel(@Path("id") String tripId);

    /** Body: {"trip", "latitude", "longitude", "rotation"}. */
    @POST("api/driver/location")
    Call<JsonObject> location(@Body JsonObject location);
}
