/*
 * Part of the backend stand-in (see BackendServer): issue categories with their topics, and the
 * issues drivers report.
 */
package com.data.uber.goods.driver.stubs;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class ReportRoutes {
    static void register(BackendServer server) {
        // GET /api/issue-categories: the stored categories, each with its topics.
        server.driverRoute("GET", "/api/issue-categories", (req, driver) ->
                Response.json(200, server.store.list("issueCategories")));

        // POST /api/issues {"topic": id, "details": text}: stores the issue under "issues" when the
        // topic is one of the categories' topics, else 404.
        server.driverRoute("POST", "/api/issues", (req, driver) -> {
            JsonObject body = req.json();
            if (!topicExists(server.store, body.get("topic"))) {
                return Response.error(404, "Unknown topic");
            }
            JsonObject issue = new JsonObject();
            issue.addProperty("id", server.store.nextId("issues"));
            issue.add("driverId", driver.get("id"));
            issue.add("topic", body.get("topic"));
            issue.add("details", body.get("details"));
            server.store.list("issues").add(issue);
            return Response.json(201, issue);
        });
    }

    private static boolean topicExists(Store store, JsonElement topic) {
        for (JsonElement category : store.list("issueCategories")) {
            for (JsonElement known : category.getAsJsonObject().getAsJsonArray("topics")) {
                if (known.getAsJsonObject().get("id").equals(topic)) {
                    return true;
                }
            }
        }
        return false;
    }
}
