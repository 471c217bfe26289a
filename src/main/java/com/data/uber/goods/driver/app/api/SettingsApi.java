/*
 * Retrofit declarations for the settings screens. Two methods share the earnings path, one without
 * query parameters and one with startDate and endDate. Vehicles are created with POST and changed
 * with PUT on the same path, and each answers the stored vehicle as AddVehicle.
 */
package com.data.uber.goods.driver.app.api;

import com.data.uber.goods.driver.app.model.rating.Rating;
import com.data.uber.goods.driver.app.model.settings.AddVehicle;
import com.data.uber.goods.driver.app.model.settings.CarType;
import com.data.uber.goods.driver.app.model.settings.MyEarnings;
import com.data.uber.goods.driver.app.model.settings.UpdateVehicle;
import com.data.uber.goods.driver.app.model.tripRating.TripRatingResponse;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;

/**
 * The settings screens' backend calls: earnings, car types, the driver's vehicle, and trip ratings
 * (the rating screen's and the dashboard's). All act for the logged-in driver (Bearer token).
 */
public interface SettingsApi {
    /**
     * Same path as myEarningsDateRange, but with no date parameters.
     */
    @GET("api/earnings")
    Call<MyEarnings> myEarnings();

    /**
     * Dates as "yyyy-MM-dd", both days included.
     */
    @GET("api/earnings")
    Call<MyEarnings> myEarningsDateRange(@Query("startDate") String startDate, @Query("endDate") String endDate);

    @GET("api/carTypes")
    Call<List<CarType>> carTypes();

    /**
     * The driver's vehicles: empty when none has been added, otherwise the one vehicle.
     */
    @GET("api/vehicles")
    Call<List<AddVehicle>> vehicles();

    @POST("api/vehicles")
    Call<AddVehicle> addVehicle(@Body AddVehicle addVehicle);

    /**
     * Sends an UpdateVehicle body, not AddVehicle, but the answer is read as AddVehicle.
     */
    @PUT("api/vehicles")
    Call<AddVehicle> updateVehicle(@Body UpdateVehicle updateVehicle);

    /**
     * The Rating body carries the trip id, the stars and the comment.
     */
    @POST("api/ratings")
    Call<TripRatingResponse> submitRating(@Body Rating rating);
}
