/*
 * Runs the driver dashboard through whole trips against the backend server. launch signs in, opens
 * the dashboard, grants location, waits for the driver's name and delivers a first GPS fix. push
 * hands a data message to the app's messaging service, and the tests then tap panel buttons and
 * check each panel's visibility and the trip's status in the server's store. threadsBefore lets a
 * test pick out the background threads the dashboard starts.
 */
package com.data.uber.goods.driver.app.activity.dashboard;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;

import com.data.uber.goods.driver.app.AppTestBase;
import com.data.uber.goods.driver.app.R;
import com.data.uber.goods.driver.app.activity.authentication.LoginActivity;
import com.data.uber.goods.driver.app.util.GoogleMapView;
import com.data.uber.goods.driver.app.util.firebase.FireBaseMessagingService;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.function.BooleanSupplier;

public class DashBoardActivityTest extends AppTestBase {
    /**
     * Keys and values alternate for push. The coordinate arrays give longitude first, so pickUp
     * [46.6744,24.7113] is the point at latitude 24.7113, longitude 46.6744, as the marker checks
     * below expect.
     */
    private static final String[] REQUEST = {"id", "1", "tripId", "4", "pickUp", "[46.6744,24.7113]",
            "destination", "[46.6261,24.7567]", "pickUpStr", "Kingdom Centre, Riyadh",
            "destinationStr", "Riyadh Park, Riyadh", "customerId", "7"};

    private ActivityController<DashBoardActivity> controller;
    private DashBoardActivity activity;
    /**
     * The threads alive before the dashboard was built, so that threads it starts can be told
     * apart from them.
     */
    private Set<Thread> threadsBefore;

    /** Signed in, the dashboard open, location granted and a first fix delivered. */
    private void launch(Intent intent) {
        login();
        // The snapshot is taken before setup so that threads started during setup are not counted
        // in it.
        threadsBefore = new HashSet<>(Thread.getAllStackTraces().keySet());
        controller = Robolectric.buildActivity(DashBoardActivity.class, intent).setup();
        activity = controller.get();
        // The grant is made on the application before the callback, so the permission state the
        // dashboard reads matches the answer it is given.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        activity.onRequestPermissionsResult(GoogleMapView.LOCATION_PERMISSION_REQUEST,
                new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                new int[]{PackageManager.PERMISSION_GRANTED});
        idleUntil(() -> activity.userDashboardName.getText().toString().equals("Khalid Driver"));
        // The first fix gives the map a current position.
        fix(24.70, 46.68);
    }

    private void fix(double lat, double lng) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lng);
        location.setTime(System.currentTimeMillis());
        // The fix goes through the shadow location manager to the listeners the app registered,
        // then the main looper is idled so they run.
        shadowOf((LocationManager) activity.getApplicationContext().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
        shadowOf(getMainLooper()).idle();
    }

    /** Delivers a data message to the app's push service, as the push service would. */
    private static void push(String... pairs) {
        Map<String, String> data = new HashMap<>();
        // Pairs are read two at a time, so pairs needs an even length; an odd count fails on the
        // last key's missing value.
        for (int i = 0; i < pairs.length; i += 2) {
            data.put(pairs[i], pairs[i + 1]);
        }
        // Each push builds a new service instance to receive the message.
        Robolectric.setupService(FireBaseMessagingService.class)
                .onMessageReceived(new RemoteMessage.Builder("driver").setData(data).build());
    }

    private void click(int id, BooleanSupplier done) {
        activity.findViewById(id).performClick();
        idleUntil(done);
    }

    private void pushRequestAndAccept() {
        push(REQUEST);
        // The customer's name appearing shows the request has loaded from the server before accept
        // is tapped.
        idleUntil(() -> activity.txtNameOnTheWay.getText().toString().equals("Sara Customer"));
        click(R.id.requestAcceptBtn, () -> shown(activity.onTheWay));
    }

    private static boolean shown(View view) {
        return view.getVisibility() == View.VISIBLE;
    }

    private JsonObject trip() {
        return backend.store.find("trips", "id", 4);
    }

    @Test
    public void pushedRequestIsAcceptedAndDrivenToItsEnd() {
        launch(null);
        push(REQUEST);
        // Waits for the customer's 4.8 rating, which the server returns for this request.
        idleUntil(() -> activity.tvCustomerRatingAcceptedRequest.getText().toString().equals("4.8"));
        assertTrue(shown(activity.acceptRequestFromCustomer));
        assertEquals("Kingdom Centre, Riyadh", activity.sourceLocation.getText().toString());
        assertEquals("Riyadh Park, Riyadh", activity.destinationLocation.getText().toString());
        assertEquals("Sara Customer", activity.txtNameOnTheWay.getText().toString());

        // Each button moves the trip one step (accepted, onTheWay, started, ended) and opens the
        // next panel; the status is read from the server's trip 4 after each tap.
        click(R.id.requestAcceptBtn, () -> shown(activity.onTheWay));
        assertFalse(shown(activity.acceptRequestFromCustomer));
        assertEquals("accepted", trip().get("status").getAsString());
        assertEquals(1, trip().get("driverId").getAsInt());
        click(R.id.onTheWayBtn, () -> shown(activity.startTrip));
        assertEquals("onTheWay", trip().get("status").getAsString());
        click(R.id.startTripBtn, () -> shown(activity.endTrip));
        assertEquals("started", trip().get("status").getAsString());
        click(R.id.endTripBtn, () -> !shown(activity.endTrip));
        assertEquals("ended", trip().get("status").getAsString());
        assertFalse(shown(activity.startTrip) || shown(activity.onTheWay));
    }

    @Test
    public void notificationTapLeadsToTheRequestOnTheDashboard() {
        // Pushed before any dashboard exists, the message becomes a notification whose tap opens
        // LoginActivity with the trip's extras.
        push(REQUEST);
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(LoginActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals("4", tap.getStringExtra("tripId"));

        // LoginActivity hands these extras on to the dashboard.
        launch(new Intent().putExtras(tap.getExtras()));
        idleUntil(() -> activity.tvCustomerRatingAcceptedRequest.getText().toString().equals("4.8"));
        assertTrue(shown(activity.acceptRequestFromCustomer));
        assertEquals("Riyadh Park, Riyadh", activity.destinationLocation.getText().toString());
    }

    @Test
    public void aRestartResumesTheTripAtItsStepWithoutWaiting() {
        launch(null);
        push(REQUEST);
        idleUntil(() -> shown(activity.acceptRequestFromCustomer));
        // A second launch builds a new dashboard, which must show the same request panel again.
        launch(null);
        assertTrue(shown(activity.acceptRequestFromCustomer));

        click(R.id.requestAcceptBtn, () -> shown(activity.onTheWay));
        long start = System.currentTimeMillis();
        DashBoardActivity restarted = Robolectric.buildActivity(DashBoardActivity.class).setup().get();
        // The rebuilt dashboard must show the accepted step within 2 s of being built.
        assertTrue(System.currentTimeMillis() - start < 2000);
        assertTrue(shown(restarted.onTheWay));
    }

    @Test
    public void aClosedDashboardStopsItsSenderAndHearsNoPushes() throws Exception {
        launch(null);
        controller.pause().stop().destroy();
        // Destroying the dashboard must end its background thread within 5 s.
        activity.thread.join(5000);
        assertFalse(activity.thread.isAlive());
        push(REQUEST);
        shadowOf(getMainLooper()).idle();
        // After destroy, a pushed request no longer opens the panel on the old activity.
        assertFalse(shown(activity.acceptRequestFromCustomer));
    }

    @Test
    public void acceptedTripShowsRouteWithPickupAndDestinationMarkers() {
        launch(null);
        pushRequestAndAccept();
        fix(24.701, 46.681);
        GoogleMap map = activity.gmapView.getGoogleMap();
        // Waits for three markers (the car, pickup and destination) and one route line; the checks
        // below find the markers by title.
        idleUntil(() -> map.getMarkers().size() == 3 && map.getPolylines().size() == 1);
        Map<String, Marker> markers = new HashMap<>();
        for (Marker marker : map.getMarkers()) {
            markers.put(marker.getTitle(), marker);
        }
        assertEquals(24.7113, markers.get("Pickup").getPosition().latitude, 1e-4);
        assertEquals(46.6744, markers.get("Pickup").getPosition().longitude, 1e-4);
        assertEquals(24.7567, markers.get("Destination").getPosition().latitude, 1e-4);
        assertEquals(46.6261, markers.get("Destination").getPosition().longitude, 1e-4);
    }

    @Test
    public void callingTheCustomerDialsTheirNumberOnceCallsArePermitted() {
        launch(null);
        pushRequestAndAccept();
        // The done check is always true, so the click only idles once.
        click(R.id.contactBtnOnTheWay, () -> true);
        assertEquals(Manifest.permission.CALL_PHONE,
                shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        // Drains every started intent and checks that none is a call, since the permission is not
        // granted yet.
        for (Intent started; (started = shadowOf(activity).getNextStartedActivity()) != null; ) {
            assertFalse(Intent.ACTION_CALL.equals(started.getAction()));
        }

        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        click(R.id.contactBtnOnTheWay, () -> true);
        Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The number dialled is the customer's number as the server holds it.
        assertEquals("tel:0559876543", call.getDataString());
    }

    @Test
    public void cancellingClearsThePanels() {
        launch(null);
        pushRequestAndAccept();
        click(R.id.onTheWayCancelBtn, () -> !shown(activity.onTheWay));
        assertEquals("cancelled", trip().get("status").getAsString());

        // A request the customer withdraws (push id 5) leaves the accept panel too.
        push(REQUEST);
        idleUntil(() -> shown(activity.acceptRequestFromCustomer));
        push("id", "5", "tripId", "4");
        idleUntil(() -> !shown(activity.acceptRequestFromCustomer));
    }

    @Test
    public void rejectingARequestClosesItsPanel() {
        launch(null);
        push(REQUEST);
        idleUntil(() -> shown(activity.acceptRequestFromCustomer));
        click(R.id.requestRejectBtn, () -> !shown(activity.acceptRequestFromCustomer));
        assertEquals("rejected", trip().get("status").getAsString());
    }

    @Test
    public void acceptingATripThatIsNoLongerRequestedChangesNothing() {
        launch(null);
        // The trip is cancelled on the server before the request arrives, so accepting it gets a
        // 409, which the server logs.
        backend.store.find("trips", "id", 4).addProperty("status", "cancelled");
        push(REQUEST);
        idleUntil(() -> shown(activity.acceptRequestFromCustomer));
        click(R.id.requestAcceptBtn, () -> backend.store.log.contains("POST /api/trips/4/accept -> 409"));
        // An extra idle lets the app handle the refused answer before the panels are checked.
        shadowOf(getMainLooper()).idle();
        assertTrue(shown(activity.acceptRequestFromCustomer));
        assertFalse(shown(activity.onTheWay));
        assertEquals("cancelled", trip().get("status").getAsString());
    }

    private void paymentPush(String medium) {
        // A payment message with id 7; its amount and medium decide the texts shown below.
        push("id", "7", "tripId", "4", "customerId", "7", "amount", "120", "medium", medium);
        idleUntil(() -> shown(activity.tripPayment)
                && activity.customerNameRating.getText().toString().equals("Sara Customer"));
    }

    @Test
    public void paymentPushShowsAmountAndPaymentType() {
        launch(null);
        paymentPush("0");
        // Amount 120 is shown with the SAR prefix, and medium 0 as cash collected, while medium 1
        // below shows electronic payment.
        assertEquals("SAR 120", activity.amountRating.getText().toString());
        assertEquals("Cash collected", activity.paymentType.getText().toString());
        paymentPush("1");
        assertEquals("Paid electronically", activity.paymentType.getText().toString());
    }

    @Test
    public void ratingBelowOneStarIsRefusedAndAProperOneReachesTheBackend() {
        launch(null);
        paymentPush("0");
        // Half a star is refused with a toast, and nothing is stored.
        activity.ratingBar.setRating(0.5f);
        click(R.id.ratingSubmitBtn, () -> true);
        assertEquals("Please give proper rating!", ShadowToast.getTextOfLatestToast());
        assertEquals(0, backend.store.list("ratings").size());

        activity.ratingBar.setRating(3.5f);
        activity.ratingComment.setText("Helped load");
        click(R.id.ratingSubmitBtn, () -> !shown(activity.tripPayment));
        JsonObject rating = backend.store.list("ratings").get(0).getAsJsonObject();
        assertEquals(4, rating.get("trip").getAsInt());
        // The 3.5 stars read back as 3 through getAsInt, with the trip id and comment stored
        // alongside.
        assertEquals(3, rating.get("rating").getAsInt());
        assertEquals("Helped load", rating.get("comment").getAsString());
    }

    @Test
    public void goingOfflineDuringATripIsRefused() {
        launch(null);
        JsonObject driver = backend.store.find("drivers", "id", 1);
        // The toggle is set pressed before each click; this first tap takes the driver online on
        // the server.
        activity.toggleOnlinePresence.setPressed(true);
        activity.toggleOnlinePresence.performClick();
        idleUntil(() -> driver.get("online").getAsBoolean());
        pushRequestAndAccept();

        activity.toggleOnlinePresence.setPressed(true);
        activity.toggleOnlinePresence.performClick();
        shadowOf(getMainLooper()).idle();
        // During an accepted trip the tap is refused: the toggle, its label and the server's
        // online flag all stay online.
        assertEquals("Can not change status now!", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.toggleOnlinePresence.isChecked());
        assertEquals("Online", activity.tvOnlinePresenceLabel.getText().toString());
        assertTrue(driver.get("online").getAsBoolean());
    }

    @Test
    public void locationFixDuringAStartedTripReachesTheBackend() {
        launch(null);
        pushRequestAndAccept();
        click(R.id.onTheWayBtn, () -> shown(activity.startTrip));
        click(R.id.startTripBtn, () -> shown(activity.endTrip));
        fix(24.72, 46.65);
        // The sender wakes every 20 s: waking it now stands for that time passing.
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            // Only threads started since launch whose stack mentions DashBoardActivity are
            // interrupted, leaving every other thread alone.
            if (!threadsBefore.contains(thread)
                    && java.util.Arrays.toString(thread.getStackTrace()).contains("DashBoardActivity")) {
                thread.interrupt();
            }
        }
        // Expects exactly one location record, carrying the latest fix, trip 4 and driver 1.
        idleUntil(() -> backend.store.list("locations").size() == 1);
        JsonObject sent = backend.store.list("locations").get(0).getAsJsonObject();
        assertEquals(24.72, sent.get("latitude").getAsDouble(), 1e-9);
        assertEquals(46.65, sent.get("longitude").getAsDouble(), 1e-9);
        assertEquals(4, sent.get("trip").getAsInt());
        assertEquals(1, sent.get("driverId").getAsInt());
        // The started trip's map holds the car and the destination, no longer the pickup.
        Set<String> titles = new HashSet<>();
        for (Marker marker : activity.gmapView.getGoogleMap().getMarkers()) {
            titles.add(marker.getTitle());
        }
        assertEquals(new HashSet<>(java.util.Arrays.asList("Your location", "Destination")), titles);
    }
}
