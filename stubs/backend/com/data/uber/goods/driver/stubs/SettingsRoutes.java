/*
 * Part of the backend stand-in (see BackendServer): the settings screens' routes. Earnings are
 * computed from the driver's stored finished trips; car types come from the seed ("carTypes");
 * each driver has at most one vehicle ("vehicles"). Ratings go to POST /api/ratings
 * (DashboardRoutes), which both rating screens use.
 */
package com.data.uber.goods.driver.stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Locale;
import java.util.Map;

public class SettingsRoutes {
    static void register(BackendServer server) {
        Store store = server.store;

        // Optional query "startDate" and "endDate" ("yyyy-MM-dd", both days included) limit the
        // trips by their createdAt date.
        server.driverRoute("GET", "/api/earnings", (req, driver) -> {
            String start = req.query("startDate");
            String end = req.query("endDate");
            double total = 0;
            double cash = 0;
            for (JsonElement element : store.list("trips")) {
                JsonObject trip = element.getAsJsonObject();
                String date = trip.get("createdAt").getAsString().substring(0, 10);
                if (trip.get("driverId").getAsInt() != driver.get("id").getAsInt()
                        || !"ended".equals(trip.get("status").getAsString())
                        || (start != null && date.compareTo(start) < 0)
                        || (end != null && date.compareTo(end) > 0)) {
                    continue;
                }
                double amount = trip.get("amount").getAsDouble();
                total += amount;
                if (trip.get("paymentMedium").getAsInt() == 0) {
                    cash += amount;
                }
            }
            double commission = total * store.settings.get("commissionRate").getAsDouble();
            double earning = total - commission;
            JsonObject earnings = new JsonObject();
            earnings.addProperty("totalEarning", money(total));
            earnings.addProperty("cash", money(cash));
            earnings.addProperty("card", money(total - cash));
            earnings.addProperty("commission", money(commission));
            earnings.addProperty("earning", money(earning));
            // What the driver is still owed once the cash he collected is counted: negative when
            // he owes the commission on cash trips.
            earnings.addProperty("receivable", money(earning - cash));
            return Response.json(200, earnings);
        });

        server.route("GET", "/api/carTypes", req -> Response.json(200, store.list("carTypes")));

        // The driver's vehicles: an empty list or the one vehicle.
        server.driverRoute("GET", "/api/vehicles", (req, driver) -> {
            JsonArray vehicles = new JsonArray();
            JsonObject vehicle = store.find("vehicles", "driverId", driver.get("id"));
            if (vehicle != null) {
                vehicles.add(vehicle);
            }
            return Response.json(200, vehicles);
        });

        server.driverRoute("POST", "/api/vehicles", (req, driver) -> {
            if (store.find("vehicles", "driverId", driver.get("id")) != null) {
                return Response.error(409, "The driver already has a vehicle");
            }
            JsonObject vehicle = req.json();
            vehicle.addProperty("id", store.nextId("vehicles"));
            vehicle.add("driverId", driver.get("id"));
            store.list("vehicles").add(vehicle);
            return Response.json(200, vehicle);
        });

        // Updates the driver's vehicle with the fields sent.
        server.driverRoute("PUT", "/api/vehicles", (req, driver) -> {
            JsonObject vehicle = store.find("vehicles", "driverId", driver.get("id"));
            if (vehicle == null) {
                return Response.error(404, "The driver has no vehicle");
            }
            for (Map.Entry<String, JsonElement> field : req.json().entrySet()) {
                if (!field.getKey().equals("id") && !field.getKey().equals("driverId")) {
                    vehicle.add(field.getKey(), field.getValue());
                }
            }
            return Response.json(200, vehicle);
        });
    }

    private static String money(double amount) {
        return String.format(Locale.US, "%.2f", amount);
    }
}
