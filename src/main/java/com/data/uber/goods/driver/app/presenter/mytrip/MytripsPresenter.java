/*
 * Loads the driver's immediate trips from TripApi and reports them to a MyTripsInterface.
 * getAllTrips enqueues one asynchronous request per call, and each outcome ends in exactly one of
 * the view's two callbacks.
 */
package com.data.uber.goods.driver.app.presenter.mytrip;

import android.content.Context;

import com.data.uber.goods.driver.app.api.ApiClient;
import com.data.uber.goods.driver.app.api.TripApi;
import com.data.uber.goods.driver.app.model.mytrips.TripItem;
import com.data.uber.goods.driver.app.view.mytrip.MyTripsInterface;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fetches the driver's immediate trips for MyTripActivity and ImidiateTripFragment.
 */
public class MytripsPresenter {
    private Context context;
    private MyTripsInterface view;

    public MytripsPresenter(Context context, MyTripsInterface view) {
        this.context = context;
        this.view = view;
    }

    public void getAllTrips() {
        // The literal "immediate" picks the trip kind; the recurring presenter passes "recurring"
        // to the same call.
        ApiClient.create(context, TripApi.class).getTrips("immediate").enqueue(new Callback<List<TripItem>>() {
            @Override
            public void onResponse(Call<List<TripItem>> call, Response<List<TripItem>> response) {
                if (response.isSuccessful() && response.body() != null) {
                    // An empty list still counts as success and is handed to the view.
                    view.tripsFetchSuccess(response.body());
                } else {
                    view.tripsFetchError();
                }
            }

            @Override
            public void onFailure(Call<List<TripItem>> call, Throwable t) {
                // Network failures share the error callback used for HTTP errors and an empty
                // body.
                view.tripsFetchError();
            }
        });
    }
}
