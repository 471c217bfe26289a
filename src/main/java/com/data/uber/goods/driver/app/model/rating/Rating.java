/*
 * Write-only body for submitRating. trip is the trip id as an int, and nothing here keeps rating
 * within 1 to 5.
 */
package com.data.uber.goods.driver.app.model.rating;

/**
 * The driver's rating of a trip's customer: 1 to 5 stars and a comment.
 */
public class Rating {
    private int trip;
    private int rating;
    private String comment;

    public void setTrip(int trip) {
        this.trip = trip;
    }

    public void setRating(int rating) {
        this.rating = rating;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }
}
