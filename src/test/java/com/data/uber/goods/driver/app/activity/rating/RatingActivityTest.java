package com.data.uber.goods.driver.app.activity.rating;

import static org.junit.Assert.assertEquals;

import com.data.uber.goods.driver.app.AppTestBase;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;

public class RatingActivityTest extends AppTestBase {

    @Test
    public void submitReachesTheBackend() {
        login();
        // The screen rates trip 42.
        JsonObject trip = new JsonObject();
        trip.addProperty("id", 42);
        trip.addProperty("driverId", 1);
        trip.addProperty("status", "ended");
        backend.store.list("trips").add(trip);
        int before = backend.store.list("ratings").size();
        RatingActivity activity = Robolectric.setupActivity(RatingActivity.class);
        activity.ratingBar.setRating(4);

        activity.ratingSubmitBtn.performClick();

        idleUntil(() -> backend.store.list("ratings").size() == before + 1);
        JsonObject rating = backend.store.list("ratings").get(before).getAsJsonObject();
        assertEquals(42, rating.get("trip").getAsInt());
        assertEquals(4, rating.get("rating").getAsInt());
        assertEquals("Test Comment", rating.get("comment").getAsString());
    }
}
