/*
 * Part of the backend stand-in (see BackendServer).
 */
package com.data.uber.goods.driver.stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the maps web services (directions and reverse geocoding), answering only the parts
 * of their JSON shape the app reads. Directions are computed street-grid style: north or south to
 * the destination's latitude, then east or west to it, as one route of one leg of two steps, each
 * with just its encoded polyline. Geocoding answers the nearest of the seed "places" (name, lat,
 * lng) as its one result's formatted_address.
 */
public class MapsRoutes {

    private static final int POINTS_PER_STEP = 5;

    static void register(BackendServer server) {
        // Unlike the maps Directions service, this reads only "origin" and "destination" as
        // "lat,lng" and ignores any key, mode or place name; its answer carries no "status",
        // distance or duration.
        server.route("GET", "/maps/api/directions/json", req -> {
            double[] from = point(req.query("origin"));
            double[] to = point(req.query("destination"));
            JsonObject answer = new JsonObject();
            JsonArray routes = new JsonArray();
            answer.add("routes", routes);
            // A point that will not parse gives an empty "routes" array here, where the real
            // service would name an error in its "status" field.
            if (from == null || to == null) {
                return Response.json(200, answer);
            }
            double[] corner = {to[0], from[1]};
            JsonArray steps = new JsonArray();
            steps.add(step(from, corner));
            steps.add(step(corner, to));
            JsonObject leg = new JsonObject();
            leg.add("steps", steps);
            JsonArray legs = new JsonArray();
            legs.add(leg);
            JsonObject route = new JsonObject();
            route.add("legs", legs);
            routes.add(route);
            return Response.json(200, answer);
        });

        // Unlike the maps service's reverse geocoding, this gives at most one result: the nearest
        // seed place's name, however far away it is, with no "status", address components or
        // geometry.
        server.route("GET", "/maps/api/geocode/json", req -> {
            double[] at = point(req.query("latlng"));
            JsonObject answer = new JsonObject();
            JsonArray results = new JsonArray();
            answer.add("results", results);
            if (at == null) {
                return Response.json(200, answer);
            }
            JsonObject nearest = null;
            double best = Double.MAX_VALUE;
            for (JsonElement e : server.store.list("places")) {
                JsonObject place = e.getAsJsonObject();
                double d = distance(at, new double[]{place.get("lat").getAsDouble(), place.get("lng").getAsDouble()});
                if (d < best) {
                    best = d;
                    nearest = place;
                }
            }
            if (nearest != null) {
                JsonObject result = new JsonObject();
                result.addProperty("formatted_address", nearest.get("name").getAsString());
                results.add(result);
            }
            return Response.json(200, answer);
        });
    }

    /** "lat,lng" as {lat, lng}, or null when it is not two numbers within range. */
    private static double[] point(String text) {
        if (text == null) {
            return null;
        }
        String[] parts = text.split(",");
        if (parts.length != 2) {
            return null;
        }
        try {
            double lat = Double.parseDouble(parts[0].trim());
            double lng = Double.parseDouble(parts[1].trim());
            return Math.abs(lat) <= 90 && Math.abs(lng) <= 180 ? new double[]{lat, lng} : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static JsonObject step(double[] from, double[] to) {
        List<double[]> points = new ArrayList<>();
        for (int i = 0; i < POINTS_PER_STEP; i++) {
            double t = i / (double) (POINTS_PER_STEP - 1);
            points.add(new double[]{from[0] + (to[0] - from[0]) * t, from[1] + (to[1] - from[1]) * t});
        }
        JsonObject polyline = new JsonObject();
        polyline.addProperty("points", encode(points));
        JsonObject step = new JsonObject();
        step.add("polyline", polyline);
        return step;
    }

    /** Google's encoded polyline: each coordinate's change in 1e-5 degrees, zig-zag, 5-bit chunks. */
    static String encode(List<double[]> points) {
        StringBuilder out = new StringBuilder();
        long lastLat = 0, lastLng = 0;
        for (double[] p : points) {
            long lat = Math.round(p[0] * 1e5), lng = Math.round(p[1] * 1e5);
            encode(lat - lastLat, out);
            encode(lng - lastLng, out);
            lastLat = lat;
            lastLng = lng;
        }
        return out.toString();
    }

    private static void encode(long delta, StringBuilder out) {
        long v = delta < 0 ? ~(delta << 1) : delta << 1;
        while (v >= 0x20) {
            out.append((char) ((0x20 | (v & 0x1f)) + 63));
            v >>= 5;
        }
        out.append((char) (v + 63));
    }

    /** The haversine of the angle between the points: it grows with their great-circle distance. */
    private static double distance(double[] a, double[] b) {
        double dLat = Math.toRadians(b[0] - a[0]), dLng = Math.toRadians(b[1] - a[1]);
        return Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(a[0])) * Math.cos(Math.toRadians(b[0])) * Math.pow(Math.sin(dLng / 2), 2);
    }
}
