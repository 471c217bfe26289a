/*
 * Part of the backend stand-in (see BackendServer): password recovery. Mail is a host these
 * machines lack, so the reset code's message goes to the server log instead of a mailbox.
 */
package com.data.uber.goods.driver.stubs;

import com.google.gson.JsonObject;

import java.util.Collections;
import java.util.Random;

public class PasswordRoutes {
    private static final Random RANDOM = new Random();

    static void register(BackendServer server) {
        Store store = server.store;

        // Makes a code for a known driver's email, keeps it under "resetCodes" by driver id and
        // "mails" it.
        server.route("POST", "/api/password/forgot", req -> {
            String email = string(req.json(), "email");
            JsonObject driver = store.driverByEmail(email);
            if (driver == null) {
                return Response.error(404, "Not Found");
            }
            int code = 100000 + RANDOM.nextInt(900000);
            JsonObject entry = store.find("resetCodes", "driverId", driver.get("id"));
            if (entry == null) {
                entry = new JsonObject();
                entry.add("driverId", driver.get("id"));
                store.list("resetCodes").add(entry);
            }
            entry.addProperty("code", code);
            store.log("mail to " + email + ": your password reset code is " + code);
            return Response.json(200, Collections.singletonMap("message", "Reset code sent"));
        });

        // Sets the new password when the email's driver's kept code matches, then drops the code.
        server.route("POST", "/api/password/reset", req -> {
            JsonObject body = req.json();
            JsonObject driver = store.driverByEmail(string(body, "email"));
            JsonObject entry = driver == null ? null : store.find("resetCodes", "driverId", driver.get("id"));
            if (entry == null || !body.has("code")
                    || entry.get("code").getAsInt() != body.get("code").getAsInt()) {
                return Response.error(400, "Invalid code");
            }
            driver.getAsJsonObject("user").addProperty("password", string(body, "newPassword"));
            store.list("resetCodes").remove(entry);
            return Response.json(200, Collections.singletonMap("message", "Password reset"));
        });
    }

    private static String string(JsonObject body, String field) {
        return body.has(field) && !body.get(field).isJsonNull() ? body.get(field).getAsString() : null;
    }
}
