/*
 * Checks how location fixes flow once location permission is granted. fix() builds a GPS Location
 * stamped with the current time, and send() pushes it through the shadow LocationManager, then
 * idles the main looper so listeners run. On the login screen a fix must update AppEngine's shared
 * constants and the map marker, and a later fix moves and turns that marker over one second. On
 * the dashboard, a granted call permission must start no location updates, so CURRENT_LATLNG stays
 * null.
 */
package com.data.uber.goods.driver.app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.data.uber.goods.driver.app.AppEngine;
import com.data.uber.goods.driver.app.AppTestBase;
import com.data.uber.goods.driver.app.R;
import com.data.uber.goods.driver.app.activity.authentication.LoginActivity;
import com.data.uber.goods.driver.app.activity.dashboard.DashBoardActivity;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

public class GoogleMapViewTest extends AppTestBase {

    private static Location fix(double lat, double lng, float bearing) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lng);
        location.setBearing(bearing);
        location.setTime(System.currentTimeMillis());
        return location;
    }

    private static void send(Location location) {
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).simulateLocation(location);
        // Idling runs the callbacks that the simulated fix queued on the main thread before the
        // assertions read their effects.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void fixAfterGrantReachesLoginMapAndConstants() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Grants the permission on the shadow application so permission checks pass, then delivers
        // the request result to the activity by hand.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        activity.onRequestPermissionsResult(GoogleMapView.LOCATION_PERMISSION_REQUEST,
                new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                new int[]{PackageManager.PERMISSION_GRANTED});
        // A one-element array lets the lambda store the map, because a captured local variable
        // must be effectively final.
        GoogleMap[] map = new GoogleMap[1];
        ((MapView) activity.findViewById(R.id.mapView)).getMapAsync(m -> map[0] = m);
        idleUntil(() -> map[0] != null);

        send(fix(24.7, 46.68, 90));

        assertEquals(24.7, AppEngine.getInstance().constants.CURRENT_LATLNG.getLatitude(), 1e-9);
        // CURRENT_LOCATION is the latitude and longitude joined by a comma, with no space.
        assertEquals("24.7,46.68", AppEngine.getInstance().constants.CURRENT_LOCATION);
        assertEquals(90f, AppEngine.getInstance().constants.ROTATION, 0f);
        // The login helper's marker sits on the fix; its camera aims south of it, above the form.
        assertEquals(new LatLng(24.7, 46.68), map[0].getMarkers().get(0).getPosition());
        // Only the camera target's latitude is checked, and it must lie below the fix's 24.7.
        assertTrue(map[0].getCameraPosition().target.latitude < 24.7);

        // The next fix slides and turns that marker over a second.
        send(fix(24.71, 46.69, 180));
        // Advancing the clock by one second lets the marker's movement finish, so its position and
        // rotation reach the second fix's values.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(new LatLng(24.71, 46.69), map[0].getMarkers().get(0).getPosition());
        assertEquals(180f, map[0].getMarkers().get(0).getRotation(), 1e-3f);
    }

    @Test
    public void dashboardCallPermissionStartsNoLocationUpdates() {
        // The dashboard forwards every permission result, the call permission's (1676) too.
        DashBoardActivity activity = Robolectric.buildActivity(DashBoardActivity.class).setup().get();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        // Only the call request's result is delivered and no location permission is granted, so
        // the fix sent below must not be recorded.
        activity.onRequestPermissionsResult(1676, new String[]{Manifest.permission.CALL_PHONE},
                new int[]{PackageManager.PERMISSION_GRANTED});

        send(fix(24.7, 46.68, 0));

        // CURRENT_LATLNG stays null, which shows that no listener received the fix.
        assertNull(AppEngine.getInstance().constants.CURRENT_LATLNG);
    }
}
