/*
 * Stand-in for the app's backend, which these machines lack: a small HTTP server on this machine
 * with in-memory state seeded from stubs/backend/data/*.json. It also answers the maps web APIs
 * (directions, geocoding) under their own base URL. Every answer is computed from what it stores
 * and receives.
 */
package com.data.uber.goods.driver.stubs;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiFunction;
import java.util.function.Consumer;

public class BackendServer {

    /** The areas' route tables. */
    private static final List<Consumer<BackendServer>> ROUTE_TABLES = java.util.Arrays.asList(
            LoginRoutes::register, RegistrationRoutes::register, PasswordRoutes::register,
            DashboardRoutes::register, TripRoutes::register, ReportRoutes::register,
            SettingsRoutes::register, MapsRoutes::register);

    public interface Handler {
        Response handle(Request request);
    }

    private static class Route {
        final String method;
        final String[] parts;
        final Handler handler;

        Route(String method, String pattern, Handler handler) {
            this.method = method;
            this.parts = pattern.split("/");
            this.handler = handler;
        }

        Map<String, String> match(String method, String path) {
            String[] given = path.split("/");
            if (!this.method.equals(method) || given.length != parts.length) {
                return null;
            }
            Map<String, String> params = new HashMap<>();
            for (int i = 0; i < parts.length; i++) {
                if (parts[i].startsWith("{")) {
                    params.put(parts[i].substring(1, parts[i].length() - 1), given[i]);
                } else if (!parts[i].equals(given[i])) {
                    return null;
                }
            }
            return params;
        }
    }

    public final Store store;
    private final List<Route> routes = new ArrayList<>();
    private final HttpServer server;
    private final Gson gson = new Gson();

    private BackendServer(int port, String dataDir) throws IOException {
        store = new Store(dataDir);
        ROUTE_TABLES.forEach(table -> table.accept(this));
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::serve);
        server.start();
    }

    /** Starts on a free loopback port with the seed data in stubs/backend/data. */
    public static BackendServer start() {
        return start(0);
    }

    public static BackendServer start(int port) {
        try {
            return new BackendServer(port, System.getProperty("backend.data", "stubs/backend/data"));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    public void route(String method, String pattern, Handler handler) {
        routes.add(new Route(method, pattern, handler));
    }

    /** A route for a signed-in driver: the handler gets the token's driver, or the answer is 401. */
    public void driverRoute(String method, String pattern, BiFunction<Request, JsonObject, Response> handler) {
        route(method, pattern, req -> {
            JsonObject driver = req.driver();
            return driver == null ? Response.error(401, "Unauthorized") : handler.apply(req, driver);
        });
    }

    private void serve(HttpExchange exchange) throws IOException {
        Response response = Response.error(404, "Not Found");
        String path = exchange.getRequestURI().getPath();
        for (Route route : routes) {
            Map<String, String> params = route.match(exchange.getRequestMethod(), path);
            if (params != null) {
                Request request = new Request(exchange, params, store);
                try {
                    synchronized (this) {
                        response = route.handler.handle(request);
                    }
                } catch (RuntimeException e) {
                    response = Response.error(400, String.valueOf(e.getMessage()));
                }
                break;
            }
        }
        store.log(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " -> " + response.status);
        byte[] body = gson.toJson(response.body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(response.status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** Runs the stand-in on its own: the port is the first argument, 8080 when none is given. */
    public static void main(String[] args) {
        BackendServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Backend stand-in listening on " + server.url());
    }
}
