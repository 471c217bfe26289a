/*
 * Exercises the login screen against the backend server in five cases: correct credentials, a
 * saved session, a saved token the server does not know, a wrong password and an empty email.
 * submit builds a fresh LoginActivity, fills both fields and clicks login. The checks read the
 * server's request log, the saved access_token preference and the started-screen queue, whose head
 * started() keeps in next.
 */
package com.data.uber.goods.driver.app.activity.authentication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.data.uber.goods.driver.app.AppTestBase;
import com.data.uber.goods.driver.app.R;
import com.data.uber.goods.driver.app.activity.dashboard.DashBoardActivity;
import com.data.uber.goods.driver.app.util.GoogleMapView;
import com.google.firebase.iid.FirebaseInstanceId;

import org.junit.Test;
import org.robolectric.Robolectric;

public class LoginActivityTest extends AppTestBase {

    private LoginActivity activity;
    /**
     * Holds the last intent nextScreen returned, because reading an intent removes it from the
     * activity's started-screen queue.
     */
    private Intent next;

    private void launch() {
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    /** Whether a screen was started (kept in next). */
    private boolean started() {
        next = nextScreen(activity);
        return next != null;
    }

    private void submit(String email, String password) {
        launch();
        ((EditText) activity.findViewById(R.id.editTextEmailAddress)).setText(email);
        ((EditText) activity.findViewById(R.id.editTextPassword)).setText(password);
        activity.findViewById(R.id.loginBtn).performClick();
    }

    private boolean loadingHidden() {
        return activity.findViewById(R.id.loadingView).getVisibility() == View.GONE;
    }

    private boolean requested(String path) {
        return backend.store.log.stream().anyMatch(line -> line.contains(path));
    }

    @Test
    public void rightCredentialsOpenTheDashboardWithTheDriversName() {
        submit("driver@example.com", "secret123");
        // next is tested first, so started(), which consumes the queue, is not called again once
        // the dashboard intent is kept. The wait also covers the later push-token request.
        idleUntil(() -> (next != null || started()) && requested("/api/push-token"));

        assertEquals(DashBoardActivity.class.getName(), next.getComponent().getClassName());
        String token = prefs().getString("access_token", "");
        assertEquals(Integer.valueOf(1), backend.store.tokens.get(token));
        // The push token stored for driver 1 must be the device's Firebase token.
        assertEquals(FirebaseInstanceId.getInstance().getToken(),
                backend.store.find("pushTokens", "driverId", 1).get("token").getAsString());

        DashBoardActivity dashboard = Robolectric.buildActivity(DashBoardActivity.class, next).setup().get();
        // The dashboard is built from the intent the login started and given a location permission
        // answer, after which it loads and shows the driver's name.
        dashboard.onRequestPermissionsResult(GoogleMapView.LOCATION_PERMISSION_REQUEST,
                new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                new int[]{PackageManager.PERMISSION_GRANTED});
        TextView name = dashboard.findViewById(R.id.userDashboardName);
        idleUntil(() -> name.getText().toString().equals("Khalid Driver"));
    }

    @Test
    public void savedSessionGoesToTheDashboardAfterThePermissionAnswer() {
        login();
        launch();
        // With a saved session, nothing starts until the location permission answer arrives.
        assertFalse(started());

        activity.onRequestPermissionsResult(GoogleMapView.LOCATION_PERMISSION_REQUEST,
                new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                new int[]{PackageManager.PERMISSION_DENIED});
        idleUntil(this::started);

        assertEquals(DashBoardActivity.class.getName(), next.getComponent().getClassName());
        // The fetched profile is kept where settings and edit-profile read it.
        assertEquals("driver@example.com", prefs().getString("u_email", ""));
        assertEquals("Saudi Arabia", prefs().getString("u_nationality_str", ""));
        assertEquals(1, prefs().getInt("u_nationality", 0));
    }

    @Test
    public void unknownSavedTokenStaysOnLogin() {
        prefs().edit().putString("access_token", "stale").commit();
        launch();
        activity.onRequestPermissionsResult(GoogleMapView.LOCATION_PERMISSION_REQUEST,
                new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                new int[]{PackageManager.PERMISSION_GRANTED});
        // Waits for both the profile request and the loading view to close, so the missing started
        // screen is checked after the server has answered.
        idleUntil(() -> requested("/api/profile") && loadingHidden());
        assertFalse(started());
    }

    @Test
    public void wrongPasswordStaysOnLogin() {
        submit("driver@example.com", "wrong");
        // The loading view shows as soon as the form is sent, before any answer arrives.
        assertFalse(loadingHidden());
        idleUntil(this::loadingHidden);

        // The server log records each request with its status, here the login's 401.
        assertTrue(requested("/api/login -> 401"));
        assertFalse(started());
        assertEquals("", prefs().getString("access_token", ""));
        assertTrue(backend.store.tokens.isEmpty());
    }

    @Test
    public void emptyEmailShowsTheErrorAndSendsNothing() {
        submit("", "secret123");
        // One idle runs what the click posted; no network answer is awaited because none should be
        // sent.
        shadowOf(activity.getMainLooper()).idle();

        assertNotNull(((EditText) activity.findViewById(R.id.editTextEmailAddress)).getError());
        assertTrue(loadingHidden());
        assertFalse(requested("/api/login"));
        assertFalse(started());
    }
}
