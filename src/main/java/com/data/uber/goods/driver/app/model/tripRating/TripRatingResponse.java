package com.data.uber.goods.driver.app.model.tripRating;

/**
 * The backend's answer to a submitted trip rating. Nothing reads its content yet, so it maps no
 * fields.
 */
public class TripRatingResponse {
}
