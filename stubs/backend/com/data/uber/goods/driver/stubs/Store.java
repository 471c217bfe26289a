/*
 * Part of the backend stand-in (see BackendServer): its in-memory state, seeded from the JSON
 * files of the data folder (every file's top-level keys merged into one object).
 */
package com.data.uber.goods.driver.stubs;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Store {
    private static final Gson GSON = new Gson();

    private final JsonObject data = new JsonObject();
    public final JsonObject settings;
    /** Issued access tokens and the driver id each belongs to. */
    public final Map<String, Integer> tokens = Collections.synchronizedMap(new HashMap<>());
    /** What the server did, including the mail it would have sent. */
    public final List<String> log = Collections.synchronizedList(new ArrayList<>());

    Store(String dataDir) throws IOException {
        File[] files = new File(dataDir).listFiles((dir, name) -> name.endsWith(".json"));
        if (files == null) {
            throw new IOException("no seed data in " + dataDir);
        }
        for (File file : files) {
            JsonObject seed = JsonParser.parseString(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
            for (Map.Entry<String, JsonElement> entry : seed.entrySet()) {
                data.add(entry.getKey(), entry.getValue());
            }
        }
        settings = data.has("settings") ? data.getAsJsonObject("settings") : new JsonObject();
    }

    /** The stored list under key, created empty when the seed has none. */
    public JsonArray list(String key) {
        if (!data.has(key)) {
            data.add(key, new JsonArray());
        }
        return data.getAsJsonArray(key);
    }

    /** The first object of the list whose field equals value, or null. */
    public JsonObject find(String key, String field, Object value) {
        JsonElement wanted = value instanceof JsonElement ? (JsonElement) value : GSON.toJsonTree(value);
        for (JsonElement element : list(key)) {
            JsonObject object = element.getAsJsonObject();
            JsonElement actual = object.get(field);
            if (actual != null && sameValue(actual, wanted)) {
                return object;
            }
        }
        return null;
    }

    /** The stored driver whose user's email is the given one in any capitals, or null. */
    public JsonObject driverByEmail(String email) {
        for (JsonElement element : list("drivers")) {
            if (element.getAsJsonObject().getAsJsonObject("user").get("email").getAsString().equalsIgnoreCase(email)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    /** One more than the largest "id" in the list. */
    public int nextId(String key) {
        int max = 0;
        for (JsonElement element : list(key)) {
            JsonObject object = element.getAsJsonObject();
            if (object.has("id")) {
                max = Math.max(max, object.get("id").getAsInt());
            }
        }
        return max + 1;
    }

    public void log(String line) {
        log.add(line);
        System.out.println("[backend] " + line);
    }

    private static boolean sameValue(JsonElement a, JsonElement b) {
        if (a.isJsonPrimitive() && b.isJsonPrimitive()) {
            if (a.getAsJsonPrimitive().isNumber() || b.getAsJsonPrimitive().isNumber()) {
                try {
                    return a.getAsDouble() == b.getAsDouble();
                } catch (NumberFormatException e) {
                    return false;
                }
            }
            return a.getAsString().equals(b.getAsString());
        }
        return a.equals(b);
    }
}
