/*
 * Callback that delivers the TripRatingResponse once a trip rating has been submitted.
 */
package com.data.uber.goods.driver.app.view.rating;

import com.data.uber.goods.driver.app.model.tripRating.TripRatingResponse;

public interface TripRatingViewInterface {

    void TripRatingSubmitted(TripRatingResponse success);
}
