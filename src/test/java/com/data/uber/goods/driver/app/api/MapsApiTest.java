package com.data.uber.goods.driver.app.api;

import static org.junit.Assert.assertEquals;

import com.data.uber.goods.driver.app.AppTestBase;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

public class MapsApiTest extends AppTestBase {

    private MapsApi api() {
        return ApiClient.createMaps(RuntimeEnvironment.getApplication(), MapsApi.class);
    }

    /** Google's polyline decoding, to read what the directions stand-in encoded. */
    private static List<double[]> decode(String encoded) {
        List<double[]> points = new ArrayList<>();
        int index = 0;
        long[] value = new long[2];
        while (index < encoded.length()) {
            for (int k = 0; k < 2; k++) {
                long result = 0;
                int shift = 0, b;
                do {
                    b = encoded.charAt(index++) - 63;
                    result |= (long) (b & 0x1f) << shift;
                    shift += 5;
                } while (b >= 0x20);
                value[k] += (result & 1) != 0 ? ~(result >> 1) : result >> 1;
            }
            points.add(new double[]{value[0] / 1e5, value[1] / 1e5});
        }
        return points;
    }

    @Test
    public void directionsRunFromOriginToDestination() throws Exception {
        JsonObject body = api().directions("24.6948,46.6852", "-24.634,-46.7172").execute().body();

        assertEquals("OK", body.get("status").getAsString());
        JsonArray steps = body.getAsJsonArray("routes").get(0).getAsJsonObject()
                .getAsJsonArray("legs").get(0).getAsJsonObject().getAsJsonArray("steps");
        List<double[]> points = new ArrayList<>();
        for (int i = 0; i < steps.size(); i++) {
            points.addAll(decode(steps.get(i).getAsJsonObject().getAsJsonObject("polyline").get("points").getAsString()));
        }
        assertEquals(24.6948, points.get(0)[0], 1e-9);
        assertEquals(46.6852, points.get(0)[1], 1e-9);
        assertEquals(-24.634, points.get(points.size() - 1)[0], 1e-9);
        assertEquals(-46.7172, points.get(points.size() - 1)[1], 1e-9);
    }

    @Test
    public void malformedPointsAreInvalidRequests() throws Exception {
        assertEquals("INVALID_REQUEST", api().directions("24.69", "24.63,46.71").execute().body().get("status").getAsString());
        assertEquals("INVALID_REQUEST", api().geocode("north,east").execute().body().get("status").getAsString());
    }

    @Test
    public void geocodeAnswersTheNearestPlace() throws Exception {
        JsonObject body = api().geocode("21.55,39.15").execute().body();

        assertEquals("Corniche Road, Al Hamra, Jeddah",
                body.getAsJsonArray("results").get(0).getAsJsonObject().get("formatted_address").getAsString());
    }
}
