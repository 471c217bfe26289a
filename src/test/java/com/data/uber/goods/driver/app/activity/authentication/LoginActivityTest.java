package com.data.uber.goods.driver.app.activity.authentication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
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

import org.junit.Test;
import org.robolectric.Robolectric;

public class LoginActivityTest extends AppTestBase {

    private LoginActivity activity;

    private void submit(String email, String password) {
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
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
        idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null && requested("/api/push-token"));

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(DashBoardActivity.class.getName(), next.getComponent().getClassName());
        String token = prefs().getString("access_token", "");
        assertEquals(Integer.valueOf(1), backend.store.tokens.get(token));
        assertNotNull(backend.store.find("pushTokens", "driverId", 1));

        DashBoardActivity dashboard = Robolectric.buildActivity(DashBoardActivity.class, next).setup().get();
        dashboard.onRequestPermissionsResult(1, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                new int[]{PackageManager.PERMISSION_GRANTED});
        TextView name = dashboard.findViewById(R.id.userDashboardName);
        idleUntil(() -> name.getText().toString().equals("Khalid Driver"));
    }

    @Test
    public void savedSessionGoesToTheDashboardAfterThePermissionAnswer() {
        login();
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertNull(shadowOf(activity).peekNextStartedActivity());

        activity.onRequestPermissionsResult(1, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                new int[]{PackageManager.PERMISSION_DENIED});
        idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);

        assertEquals(DashBoardActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The fetched profile is kept where settings and edit-profile read it.
        assertEquals("driver@example.com", prefs().getString("u_email", ""));
        assertEquals("Saudi Arabia", prefs().getString("u_nationality_str", ""));
        assertEquals(1, prefs().getInt("u_nationality", 0));
    }

    @Test
    public void unknownSavedTokenStaysOnLogin() {
        prefs().edit().putString("access_token", "stale").commit();
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        activity.onRequestPermissionsResult(1, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                new int[]{PackageManager.PERMISSION_GRANTED});
        idleUntil(() -> requested("/api/profile") && loadingHidden());
        assertNull(shadowOf(activity).peekNextStartedActivity());
    }

    @Test
    public void wrongPasswordStaysOnLogin() {
        submit("driver@example.com", "wrong");
        assertFalse(loadingHidden());
        idleUntil(this::loadingHidden);

        assertTrue(requested("/api/login -> 401"));
        assertNull(shadowOf(activity).peekNextStartedActivity());
        assertEquals("", prefs().getString("access_token", ""));
        assertTrue(backend.store.tokens.isEmpty());
    }

    @Test
    public void emptyEmailShowsTheErrorAndSendsNothing() {
        submit("", "secret123");
        shadowOf(activity.getMainLooper()).idle();

        assertNotNull(((EditText) activity.findViewById(R.id.editTextEmailAddress)).getError());
        assertTrue(loadingHidden());
        assertFalse(requested("/api/login"));
        assertNull(shadowOf(activity).peekNextStartedActivity());
    }
}
