/*
 * Part of the backend stand-in (see BackendServer): one answer, a status and a JSON body.
 */
package com.data.uber.goods.driver.stubs;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class Response {
    private static final Gson GSON = new Gson();

    final int status;
    final JsonElement body;

    private Response(int status, JsonElement body) {
        this.status = status;
        this.body = body;
    }

    public static Response json(int status, Object body) {
        return new Response(status, body instanceof JsonElement ? (JsonElement) body : GSON.toJsonTree(body));
    }

    public static Response error(int status, String message) {
        JsonObject body = new JsonObject();
        body.addProperty("message", message);
        return new Response(status, body);
    }
}
