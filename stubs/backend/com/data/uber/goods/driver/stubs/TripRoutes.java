/*
 * Part of the backend stand-in (see BackendServer): the signed-in driver's trips.
 */
package com.data.uber.goods.driver.stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class TripRoutes {
    static void register(BackendServer server) {
        // GET /api/my-trips?type=immediate|recurring: the driver's stored trips of that type, each
        // with its customer's name and picture (customerImage left out when the customer has none).
        server.driverRoute("GET", "/api/my-trips", (req, driver) -> {
            JsonArray trips = new JsonArray();
            for (JsonElement element : server.store.list("trips")) {
                JsonObject trip = element.getAsJsonObject();
                if (trip.get("driverId").equals(driver.get("id")) && trip.get("type").getAsString().equals(req.query("type"))) {
                    JsonObject item = trip.deepCopy();
                    JsonObject user = server.store.find("customers", "id", trip.get("customerId")).getAsJsonObject("user");
                    item.add("customerName", user.get("name"));
                    JsonElement picture = user.get("picture");
                    if (picture != null && !picture.getAsString().isEmpty()) {
                        item.add("customerImage", picture);
                    }
                    trips.add(item);
                }
            }
            return Response.json(200, trips);
        });
    }
}
