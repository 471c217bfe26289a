/*
 * Part of the backend stand-in (see BackendServer): the dashboard's calls. Customer profiles, the
 * driver's online flag, the trip actions (each moves the stored trip one stage on and refuses an
 * action out of order), ratings and the driver's positions.
 */
package com.data.uber.goods.driver.stubs;

import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.List;

public class DashboardRoutes {

    static void register(BackendServer server) {
        server.driverRoute("GET", "/api/customers/{id}", (req, driver) -> {
            JsonObject customer = server.store.find("customers", "id", req.param("id"));
            return customer == null ? Response.error(404, "No such customer") : Response.json(200, customer);
        });
        server.driverRoute("PUT", "/api/driver/online", (req, driver) -> {
            driver.addProperty("online", req.json().get("online").getAsBoolean());
            JsonObject answer = new JsonObject();
            answer.add("online", driver.get("online"));
            return Response.json(200, answer);
        });
        server.driverRoute("POST", "/api/trips/{id}/accept", (req, driver) ->
                move(server.store, req, driver, "requested", req.json().get("accept").getAsBoolean() ? "accepted" : "rejected"));
        server.driverRoute("POST", "/api/trips/{id}/on-the-way", (req, driver) ->
                move(server.store, req, driver, "accepted", "onTheWay"));
        server.driverRoute("POST", "/api/trips/{id}/start", (req, driver) ->
                move(server.store, req, driver, "onTheWay", "started"));
        server.driverRoute("POST", "/api/trips/{id}/end", (req, driver) -> move(server.store, req, driver, "started", "ended"));
        server.driverRoute("POST", "/api/trips/{id}/cancel", (req, driver) ->
                move(server.store, req, driver, "accepted onTheWay started", "cancelled"));
        server.driverRoute("POST", "/api/ratings", (req, driver) -> {
            JsonObject body = req.json();
            int stars = body.get("rating").getAsInt();
            if (stars < 1 || stars > 5) {
                return Response.error(422, "Rating must be 1 to 5 stars");
            }
            body.addProperty("id", server.store.nextId("ratings"));
            body.add("driverId", driver.get("id"));
            server.store.list("ratings").add(body);
            return Response.json(201, body);
        });
        server.driverRoute("POST", "/api/driver/location", (req, driver) -> {
            JsonObject body = req.json();
            body.add("driverId", driver.get("id"));
            server.store.list("locations").add(body);
            return Response.json(201, body);
        });
    }

    /**
     * Moves the path's trip from one of the space-separated stages in "from" to "to". A requested
     * trip is anyone's to answer (accepting makes it the driver's); later stages only its driver's.
     */
    private static Response move(Store store, Request req, JsonObject driver, String from, String to) {
        JsonObject trip = store.find("trips", "id", req.param("id"));
        if (trip == null) {
            return Response.error(404, "No such trip");
        }
        String status = trip.get("status").getAsString();
        List<String> allowed = Arrays.asList(from.split(" "));
        if (!allowed.contains(status)) {
            return Response.error(409, "Trip is " + status);
        }
        if (!status.equals("requested") && trip.get("driverId").getAsInt() != driver.get("id").getAsInt()) {
            return Response.error(403, "Not your trip");
        }
        if (to.equals("accepted")) {
            trip.add("driverId", driver.get("id"));
        }
        trip.addProperty("status", to);
        return Response.json(200, trip);
    }
}
