/*
 * Part of the backend stand-in (see BackendServer): driver registration, profile editing and the
 * country list offered as nationalities.
 */
package com.data.uber.goods.driver.stubs;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Base64;

public class RegistrationRoutes {
    /** Profile fields a driver may change; id, rating and online stay the server's. */
    private static final String[] EDITABLE = {"gender", "birthDate", "mobileNumber", "nationality",
            "nationalityString", "drivingLicenseNo", "drivingLicenseRenewalDate", "passportNumber",
            "passportRenewalDate", "workPermitNumber", "areaOfInterest", "address", "companyName",
            "profileType"};

    static void register(BackendServer server) {
        Store store = server.store;

        // Multipart: "profile" is the UserInfo JSON, "image" the optional photo.
        server.route("POST", "/api/drivers/register", req -> {
            JsonObject profile = JsonParser.parseString(req.form("profile")).getAsJsonObject();
            JsonObject user = profile.getAsJsonObject("user");
            if (store.driverByEmail(user.get("email").getAsString()) != null) {
                return Response.error(409, "This email is already registered");
            }
            int id = store.nextId("drivers");
            profile.addProperty("id", id);
            user.addProperty("id", id);
            profile.addProperty("online", false);
            savePicture(store, req, profile);
            store.list("drivers").add(profile);
            store.log("registered driver " + id + " <" + user.get("email").getAsString() + ">");
            return Response.json(200, withoutPassword(profile));
        });

        server.driverRoute("POST", "/api/drivers/profile", (req, driver) -> {
            JsonObject profile = JsonParser.parseString(req.form("profile")).getAsJsonObject();
            for (String field : EDITABLE) {
                if (profile.has(field)) {
                    driver.add(field, profile.get(field));
                }
            }
            JsonObject user = driver.getAsJsonObject("user");
            JsonObject given = profile.getAsJsonObject("user");
            user.add("name", given.get("name"));
            user.add("email", given.get("email"));
            // An empty password keeps the old one.
            if (given.has("password") && !given.get("password").getAsString().isEmpty()) {
                user.add("password", given.get("password"));
            }
            savePicture(store, req, driver);
            store.log("updated profile of driver " + driver.get("id").getAsInt());
            return Response.json(200, withoutPassword(driver));
        });

        server.route("GET", "/api/countries", req -> Response.json(200, store.list("countries")));
    }

    /**
     * Keeps an uploaded photo: this server serves no files, so the driver's picture becomes a data
     * URL holding the bytes (image loaders read those like any address).
     */
    private static void savePicture(Store store, Request req, JsonObject driver) {
        byte[] image = req.file("image");
        if (image == null) {
            return;
        }
        driver.getAsJsonObject("user").addProperty("picture",
                "data:image/jpeg;base64," + Base64.getEncoder().encodeToString(image));
        store.log("stored a " + image.length + "-byte picture for driver " + driver.get("id").getAsInt());
    }

    private static JsonObject withoutPassword(JsonObject driver) {
        JsonObject copy = driver.deepCopy();
        copy.getAsJsonObject("user").remove("password");
        return copy;
    }
}
