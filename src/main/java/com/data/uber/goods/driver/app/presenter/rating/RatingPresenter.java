/*
 * Sends a Rating through SettingsApi and logs the outcome. Each call enqueues one asynchronous
 * request that returns at once. Any status counts as answered, and only a transport failure takes
 * the error path. The view passed in is stored but not called by this code.
 */
package com.data.uber.goods.driver.app.presenter.rating;

import android.content.Context;

import com.data.uber.goods.driver.app.api.ApiClient;
import com.data.uber.goods.driver.app.api.SettingsApi;
import com.data.uber.goods.driver.app.model.rating.Rating;
import com.data.uber.goods.driver.app.model.tripRating.TripRatingResponse;
import com.data.uber.goods.driver.app.view.rating.RatingViewInterface;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import timber.log.Timber;

/**
 * Sends a trip rating. RatingViewInterface has no callbacks, so the outcome is only logged.
 */
public class RatingPresenter {
    private Context context;
    private RatingViewInterface ratingViewInterface;

    public RatingPresenter(Context context, RatingViewInterface ratingViewInterface) {
        this.context = context;
        this.ratingViewInterface = ratingViewInterface;
    }

    public void submitRating(Rating rating) {
        // A fresh client is built for every submission, and the request body is sent as passed in.
        ApiClient.create(context, SettingsApi.class).submitRating(rating).enqueue(new Callback<TripRatingResponse>() {
            @Override
            public void onResponse(Call<TripRatingResponse> call, Response<TripRatingResponse> response) {
                // Runs for every HTTP answer, including 4xx and 5xx, and only logs the status
                // code, e.g. "Rating submitted: 400".
                Timber.d("Rating submitted: %d", response.code());
            }

            @Override
            public void onFailure(Call<TripRatingResponse> call, Throwable t) {
                // Only network or parsing failures reach this branch.
                Timber.e(t, "Rating failed");
            }
        });
    }
}
