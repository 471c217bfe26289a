/*
 * Checks that submitting the rating screen stores exactly one rating for the trip id held in
 * preferences, with the stars set on the bar and no comment field.
 */
package com.data.uber.goods.driver.app.activity.rating;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.data.uber.goods.driver.app.AppTestBase;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;

public class RatingActivityTest extends AppTestBase {

    @Test
    public void submitStoresTheStarsForTheStoredTrip() {
        login();
        // Seed trip 1 is the driver's ended trip, stored as the dashboard stores a pushed one.
        prefs().edit().putString("tripId", "1").commit();
        // setupActivity builds and resumes the screen after the tripId preference is written, and
        // the stored rating's trip value confirms that id was used.
        RatingActivity activity = Robolectric.setupActivity(RatingActivity.class);
        activity.ratingBar.setRating(4);

        activity.ratingSubmitBtn.performClick();

        idleUntil(() -> backend.store.list("ratings").size() == 1);
        JsonObject rating = backend.store.list("ratings").get(0).getAsJsonObject();
        assertEquals(1, rating.get("trip").getAsInt());
        assertEquals(4, rating.get("rating").getAsInt());
        // A comment that was never filled in must be absent from the stored rating, not sent as an
        // empty value.
        assertFalse(rating.has("comment"));
    }
}
