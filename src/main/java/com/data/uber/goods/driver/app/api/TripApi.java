package com.data.uber.goods.driver.app.api;

import com.data.uber.goods.driver.app.model.mytrips.TripItem;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The signed-in driver's trips.
 */
public interface TripApi {

    /** type is "immediate" or "recurring". */
    @GET("api/my-trips")
    Call<List<TripItem>> getTrips(@Query("type") String type);
}
