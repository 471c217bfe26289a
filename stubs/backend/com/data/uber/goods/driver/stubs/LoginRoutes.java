/*
 * Part of the backend stand-in (see BackendServer): login, the signed-in driver's profile and the
 * driver's push token.
 */
package com.data.uber.goods.driver.stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.UUID;

public class LoginRoutes {
    static void register(BackendServer server) {
        // {"username": email, "password"} -> {"accessToken"} when a stored driver has both.
        server.route("POST", "/api/login", req -> {
            JsonObject body = req.json();
            String email = body.has("username") ? body.get("username").getAsString() : "";
            String password = body.has("password") ? body.get("password").getAsString() : "";
            JsonObject driver = server.store.driverByEmail(email);
            JsonElement stored = driver == null ? null : driver.getAsJsonObject("user").get("password");
            if (stored != null && stored.getAsString().equals(password)) {
                String token = UUID.randomUUID().toString();
                server.store.tokens.put(token, driver.get("id").getAsInt());
                JsonObject answer = new JsonObject();
                answer.addProperty("accessToken", token);
                return Response.json(200, answer);
            }
            return Response.error(401, "Wrong email or password");
        });

        // The driver of the bearer token, without the password.
        server.driverRoute("GET", "/api/profile", (req, driver) -> {
            JsonObject profile = driver.deepCopy();
            profile.getAsJsonObject("user").remove("password");
            return Response.json(200, profile);
        });

        // {"token"}: kept under "pushTokens" as {"driverId", "token"}, one entry per driver.
        server.driverRoute("POST", "/api/push-token", (req, driver) -> {
            int driverId = driver.get("id").getAsInt();
            JsonArray pushTokens = server.store.list("pushTokens");
            JsonObject entry = server.store.find("pushTokens", "driverId", driverId);
            if (entry == null) {
                entry = new JsonObject();
                entry.addProperty("driverId", driverId);
                pushTokens.add(entry);
            }
            entry.addProperty("token", req.json().get("token").getAsString());
            return Response.json(200, new JsonObject());
        });
    }
}
