/*
 * getMenuList returns a new list on each call, in drawer order. The first four entries use layout
 * type 1 and carry an activity class for the drawer to open, while the bar (type 3) and logout
 * (type 2) carry none. Only the logout entry holds a click listener, and it captures the activity
 * passed in, so that activity is the one finished on logout.
 */
package com.data.uber.goods.driver.app.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.data.uber.goods.driver.app.AppEngine;
import com.data.uber.goods.driver.app.R;
import com.data.uber.goods.driver.app.activity.authentication.LoginActivity;
import com.data.uber.goods.driver.app.activity.dashboard.DashBoardActivity;
import com.data.uber.goods.driver.app.activity.mytrips.MyTripActivity;
import com.data.uber.goods.driver.app.activity.rating.RatingActivity;
import com.data.uber.goods.driver.app.activity.settings.SettingsActivity;
import com.data.uber.goods.driver.app.model.MenuItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the navigation drawer's entries: the screens, a bar, then logout.
 */
public class MenuItemList {

    /**
     * context supplies the titles; activity is used only when logout is clicked.
     */
    public List<MenuItem> getMenuList(Context context, final Activity activity) {
        List<MenuItem> menuItems = new ArrayList<>();
        menuItems.add(iconItem(context.getString(R.string.menu_dashboard), R.drawable.ic_menu_dashboard, DashBoardActivity.class));
        menuItems.add(iconItem(context.getString(R.string.menu_my_trips), R.drawable.ic_menu_my_trips, MyTripActivity.class));
        menuItems.add(iconItem(context.getString(R.string.menu_settings), R.drawable.ic_menu_settings, SettingsActivity.class));
        menuItems.add(iconItem(context.getString(R.string.settings_rate_trip), R.drawable.ic_menu_rating, RatingActivity.class));

        MenuItem bar = new MenuItem();
        bar.setLayoutType(3);
        menuItems.add(bar);

        // Logout has no activity: its listener drops the saved token and starts the login screen
        // in a fresh task, so the back button cannot return to the signed-in screens.
        MenuItem logout = new MenuItem();
        logout.setLayoutType(2);
        logout.setTitle(context.getString(R.string.menu_logout));
        logout.setMenuItemClickListner(new MenuItem.MenuItemClickListner() {
            @Override
            public void onMenuItemClick() {
                // Only the token key is removed; the profile values written by
                // SharedPrefUtils.saveProfile stay in preferences.
                AppEngine.getInstance().sharedPrefUtils.clearPref(AppEngine.getInstance().constants.OAUTH_ACCESS_TOKEN, activity);
                Intent intent = new Intent(activity, LoginActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                activity.startActivity(intent);
                // Finishing the calling activity, along with clearing the task, leaves no
                // signed-in screen behind.
                activity.finish();
            }
        });
        menuItems.add(logout);
        return menuItems;
    }

    private MenuItem iconItem(String title, int imageResId, Class<?> activityClass) {
        MenuItem menuItem = new MenuItem();
        // Type 1 marks an entry drawn with its icon; the bar and logout set neither an icon nor a
        // class.
        menuItem.setLayoutType(1);
        menuItem.setTitle(title);
        menuItem.setImageResId(imageResId);
        menuItem.setActivityClass(activityClass);
        return menuItem;
    }
}
