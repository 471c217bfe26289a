/*
 * Walks the dashboard's navigation drawer from opening to logout, then follows the logout intent
 * into a fresh login screen. row() finds a drawer entry by its button text and returns the
 * enclosing RelativeLayout that takes the click. After logout the test checks that the task is
 * cleared, the dashboard is finishing and the stored token is blank. It then grants location
 * permission on the new login screen and asserts that this screen neither moves on nor requests
 * the profile.
 */
package com.data.uber.goods.driver.app.activity.navigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.data.uber.goods.driver.app.AppTestBase;
import com.data.uber.goods.driver.app.R;
import com.data.uber.goods.driver.app.activity.authentication.LoginActivity;
import com.data.uber.goods.driver.app.activity.dashboard.DashBoardActivity;
import com.data.uber.goods.driver.app.activity.mytrips.MyTripActivity;
import com.data.uber.goods.driver.app.activity.rating.RatingActivity;
import com.data.uber.goods.driver.app.util.GoogleMapView;

import org.junit.Test;
import org.robolectric.Robolectric;

public class NavigationDrawerMenuViewTest extends AppTestBase {

    /** The drawer row showing title; its RelativeLayout takes the click. */
    private static View row(DashBoardActivity activity, String title) {
        // Scans every child of the wrapper and skips children without a navMenuButton. A title
        // that is never found fails the test with an AssertionError instead of returning null.
        ViewGroup wrapper = activity.findViewById(R.id.menuItemWrapper);
        for (int i = 0; i < wrapper.getChildCount(); i++) {
            Button button = wrapper.getChildAt(i).findViewById(R.id.navMenuButton);
            if (button != null && button.getText().toString().equals(title)) {
                return wrapper.getChildAt(i).findViewById(R.id.rlItem);
            }
        }
        throw new AssertionError("no drawer row " + title);
    }

    @Test
    public void drawerOpensScreensAndLogoutReturnsToLoginForGood() {
        login();
        DashBoardActivity dashboard = Robolectric.buildActivity(DashBoardActivity.class).setup().get();
        // The top bar's menu button opens the drawer before any row is clicked.
        dashboard.findViewById(R.id.moduleTopBarMenuBtn).performClick();

        row(dashboard, "My trips").performClick();
        assertEquals(MyTripActivity.class.getName(),
                nextScreen(dashboard).getComponent().getClassName());
        row(dashboard, "Rate your trip").performClick();
        assertEquals(RatingActivity.class.getName(),
                nextScreen(dashboard).getComponent().getClassName());

        row(dashboard, "Logout").performClick();
        Intent next = nextScreen(dashboard);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // FLAG_ACTIVITY_CLEAR_TASK clears the existing task, so Back cannot return to the
        // dashboard after logout.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(dashboard.isFinishing());
        // With an empty default, a removed token and a blanked token both pass.
        assertEquals("", prefs().getString("access_token", ""));

        // The next launch answers the permission dialog and stays on the login screen.
        int sent = backend.store.log.size();
        // Building with the logout intent reproduces the launch that this intent starts.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        login.onRequestPermissionsResult(GoogleMapView.LOCATION_PERMISSION_REQUEST,
                new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                new int[]{PackageManager.PERMISSION_GRANTED});
        shadowOf(login.getMainLooper()).idle();
        // No started activity means that granting the permission did not send the logged-out user
        // onward.
        assertNull(nextScreen(login));
        assertTrue(backend.store.log.subList(sent, backend.store.log.size()).stream()
                .noneMatch(line -> line.contains("/api/profile")));
    }
}
