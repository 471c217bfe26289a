/*
 * Sends the dashboard's network calls and routes each answer to the matching DashboardInterface
 * callback. Most calls go through send, which unwraps a successful body into a lambda and logs
 * everything else. Trip actions all read the current trip id from preferences at the moment they
 * are called. Online presence is the one call with its own callback, because the view has an error
 * method for it. getTripDirection turns the directions response into lists of decoded points using
 * decodePolyline.
 */
package com.data.uber.goods.driver.app.presenter.dashboard;

import android.content.Context;
import android.location.Location;

import com.data.uber.goods.driver.app.AppEngine;
import com.data.uber.goods.driver.app.api.ApiClient;
import com.data.uber.goods.driver.app.api.DashboardApi;
import com.data.uber.goods.driver.app.api.LoginApi;
import com.data.uber.goods.driver.app.api.MapsApi;
import com.data.uber.goods.driver.app.api.SettingsApi;
import com.data.uber.goods.driver.app.model.OnlinePresence;
import com.data.uber.goods.driver.app.model.authentication.UserInfo;
import com.data.uber.goods.driver.app.model.mytrips.AcceptTrip;
import com.data.uber.goods.driver.app.model.mytrips.CustomerProfile;
import com.data.uber.goods.driver.app.model.rating.Rating;
import com.data.uber.goods.driver.app.view.dashboard.DashboardInterface;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import timber.log.Timber;

/**
 * The dashboard's calls. Trip actions act on the stored "tripId" and answer the view's callback of
 * the same stage; failures without an error callback on the view are only logged.
 */
public class DashboardPresenter {
    private final Context context;
    private final DashboardInterface view;

    public DashboardPresenter(Context context, DashboardInterface view) {
        this.context = context;
        this.view = view;
    }

    private DashboardApi api() {
        return ApiClient.create(context, DashboardApi.class);
    }

    private String tripId() {
        // Read fresh on every call, so a trip id saved after this presenter was built is still the
        // one used.
        return AppEngine.getInstance().sharedPrefUtils.getPref("tripId", context);
    }

    /** Calls onSuccess with the body of a successful answer, and logs anything else. */
    private <T> void send(Call<T> call, final OnSuccess<T> onSuccess) {
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                if (response.isSuccessful() && response.body() != null) {
                    onSuccess.run(response.body());
                } else {
                    // Logs the request URL and status, e.g. ".../cancel answered 500"; the view is
                    // not told.
                    Timber.e("%s answered %d", call.request().url(), response.code());
                }
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                // Network errors are logged only, so the view's state does not change.
                Timber.e(t);
            }
        });
    }

    /**
     * A single-method callback so each caller can pass a lambda or method reference for the body.
     */
    private interface OnSuccess<T> {
        void run(T body);
    }

    /** Loads the signed-in driver, saves the profile and shows it. */
    public void getDriverProfile() {
        send(ApiClient.create(context, LoginApi.class).profile(), userInfo -> {
            // The profile is saved before the view is updated, so reads from preferences inside
            // setUserDetails see it.
            AppEngine.getInstance().sharedPrefUtils.saveProfile(userInfo, context);
            view.setUserDetails(userInfo);
        });
    }

    public void getCustomerProfile(String customerId) {
        // The body goes straight to the view's getCustomerProfile.
        send(api().customerProfile(customerId), view::getCustomerProfile);
    }

    public void changeDriverOnlinePresence(OnlinePresence onlinePresence) {
        // Uses its own callback instead of send, so both an HTTP error and a network failure reach
        // onOnlinePresenceChangedError.
        api().onlinePresence(onlinePresence).enqueue(new Callback<OnlinePresence>() {
            @Override
            public void onResponse(Call<OnlinePresence> call, Response<OnlinePresence> response) {
                if (response.isSuccessful() && response.body() != null) {
                    view.onOnlinePresenceChanged(response.body());
                } else {
                    view.onOnlinePresenceChangedError();
                }
            }

            @Override
            public void onFailure(Call<OnlinePresence> call, Throwable t) {
                view.onOnlinePresenceChangedError();
            }
        });
    }

    public void acceptRequest(AcceptTrip acceptTrip) {
        // The trip body in the answer is ignored; only the view's acceptRequest is called.
        send(api().accept(tripId(), acceptTrip), trip -> view.acceptRequest());
    }

    /** The same call as accepting, with the AcceptTrip's flag false. */
    public void rejectTripRequest(AcceptTrip acceptTrip) {
        // Shares the accept endpoint, and on success calls the same view method that cancelTrip
        // uses.
        send(api().accept(tripId(), acceptTrip), trip -> view.rejectTripAnyState());
    }

    public void onTheWay(AcceptTrip acceptTrip) {
        send(api().onTheWay(tripId(), acceptTrip), trip -> view.onTheWay());
    }

    public void startTrip(AcceptTrip acceptTrip) {
        send(api().start(tripId(), acceptTrip), trip -> view.startTrip());
    }

    public void endTrip(AcceptTrip acceptTrip) {
        send(api().end(tripId(), acceptTrip), trip -> view.endTrip());
    }

    public void cancelTrip() {
        // Sends only the stored trip id, with no request body.
        send(api().cancel(tripId()), trip -> view.rejectTripAnyState());
    }

    public void submitRating(Rating rating) {
        // Goes through SettingsApi rather than the dashboard API; a success calls view.setRating.
        send(ApiClient.create(context, SettingsApi.class).submitRating(rating), body -> view.setRating());
    }

    /** Sends the driver's position on the stored trip; nothing answers the view. */
    public void updateDriverLocation(Location location, float rotation) {
        JsonObject body = new JsonObject();
        // The trip id is sent as text, or as whatever getPref returns when none is stored.
        body.addProperty("trip", tripId());
        body.addProperty("latitude", location.getLatitude());
        body.addProperty("longitude", location.getLongitude());
        // The bearing is passed through unchanged from the caller.
        body.addProperty("rotation", rotation);
        // A successful send is only logged at debug level; failures go through send's logging.
        send(api().location(body), answer -> Timber.d("location sent"));
    }

    /**
     * Asks the directions web API for the route between two "lat,lng" points and hands the view
     * one path per route: the points of every step's polyline, keyed "lat" and "lng".
     */
    public void getTripDirection(String origin, String destination) {
        // Uses the maps client. origin and destination are passed as given, e.g. "24.7,46.6".
        send(ApiClient.createMaps(context, MapsApi.class).directions(origin, destination), json -> {
            List<List<HashMap<String, String>>> routes = new ArrayList<>();
            // An empty "routes" array gives an empty list, which is still handed to the view.
            for (JsonElement route : json.getAsJsonArray("routes")) {
                List<HashMap<String, String>> path = new ArrayList<>();
                for (JsonElement leg : route.getAsJsonObject().getAsJsonArray("legs")) {
                    for (JsonElement step : leg.getAsJsonObject().getAsJsonArray("steps")) {
                        String points = step.getAsJsonObject().getAsJsonObject("polyline").get("points").getAsString();
                        // The points from every step of every leg are appended in order into one
                        // path, so each route becomes a single continuous list of points.
                        path.addAll(decodePolyline(points));
                    }
                }
                routes.add(path);
            }
            // Called only when the answer was a 2xx with a body; otherwise send just logs it.
            view.setDirection(routes);
        });
    }

    /**
     * Decodes Google's encoded polyline: per point, the latitude and then the longitude change in
     * 1e-5 degrees, each a zigzag-signed number in 5-bit chunks (low chunk first, 0x20 = more
     * follows) offset by 63.
     */
    static List<HashMap<String, String>> decodePolyline(String encoded) {
        List<HashMap<String, String>> points = new ArrayList<>();
        // lat and lng are running totals in 1e-5 degree units, because each encoded pair holds
        // only the change from the previous point.
        int index = 0, lat = 0, lng = 0;
        while (index < encoded.length()) {
            int[] delta = new int[2];
            // k = 0 reads the latitude change and k = 1 reads the longitude change, always in that
            // order.
            for (int k = 0; k < 2; k++) {
                int shift = 0, result = 0, b;
                do {
                    // Subtracting 63 recovers the chunk. A string that ends partway through a
                    // number makes charAt throw StringIndexOutOfBoundsException.
                    b = encoded.charAt(index++) - 63;
                    result |= (b & 0x1f) << shift;
                    shift += 5;
                } while (b >= 0x20);
                // The low bit is the sign. 65 is odd, so ~(65 >> 1) gives -33; 2 is even, so it
                // gives 1. Likewise "@A" decodes as a latitude change of -1 and a longitude change
                // of +1.
                delta[k] = (result & 1) != 0 ? ~(result >> 1) : (result >> 1);
            }
            lat += delta[0];
            lng += delta[1];
            HashMap<String, String> point = new HashMap<>();
            // Scales back to degrees: 3850000 becomes "38.5". Double.toString switches to exponent
            // form below 0.001, so 1 becomes "1.0E-5".
            point.put("lat", Double.toString(lat / 1E5));
            point.put("lng", Double.toString(lng / 1E5));
            points.add(point);
        }
        // An empty input string returns an empty list.
        return points;
    }
}
