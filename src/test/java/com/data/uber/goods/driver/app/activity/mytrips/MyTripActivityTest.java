/*
 * Tests the trips screen against the seeded backend. Each test logs in, builds the activity
 * through its full lifecycle, then waits until the fetched trips fill the pager's lists before
 * reading any row. The immediate and recurring tabs each own a ListView inside the same ViewPager,
 * found through the pager by id. Rows are inflated directly through the adapter's getView, not
 * read from what the list has laid out. Later tests check a row button, that the two adapters stay
 * separate, and that a recreated activity fills both lists again.
 */
package com.data.uber.goods.driver.app.activity.mytrips;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.data.uber.goods.driver.app.AppTestBase;
import com.data.uber.goods.driver.app.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.Collections;

public class MyTripActivityTest extends AppTestBase {

    /**
     * Logs in first, then drives the activity through create, start and resume with setup().
     */
    private MyTripActivity open() {
        login();
        return Robolectric.buildActivity(MyTripActivity.class).setup().get();
    }

    /**
     * The cast throws ClassCastException if the id names a widget that is not a TextView, which
     * fails the test at that field.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void immediateTabShowsTheDriversTripsWithTheirFields() {
        MyTripActivity activity = open();
        ListView list = activity.findViewById(R.id.tripsPager).findViewById(R.id.tripsListViewer);
        // Seed: trips 1 and 2 are driver 1's immediate trips; 3 is recurring, 4 another driver's.
        idleUntil(() -> list.getAdapter().getCount() == 2);

        // Passing null as the convert view makes the adapter inflate a fresh row, whatever the
        // list itself has drawn.
        View first = list.getAdapter().getView(0, null, list);
        assertEquals("Sara Customer", text(first, R.id.txtName));
        assertEquals("Trip #1", text(first, R.id.tripId));
        assertEquals("Olaya Street, Riyadh", text(first, R.id.pickUp));
        assertEquals("Diriyah, Riyadh", text(first, R.id.destination));
        assertEquals("Furniture", text(first, R.id.goodType));
        assertEquals("SAR 150", text(first, R.id.amount));
        // Distance and duration share one field, and the second row's 0KM/45m shows that a zero
        // distance is still printed.
        assertEquals("12.5KM/30m", text(first, R.id.distanceTime));
        // Only the month and year are matched, and the full text is the failure message, so the
        // day and time format cannot break the check.
        assertTrue(text(first, R.id.txtDate), text(first, R.id.txtDate).contains("Nov 2026"));

        View second = list.getAdapter().getView(1, null, list);
        assertEquals("Omar Customer", text(second, R.id.txtName));
        assertEquals("0KM/45m", text(second, R.id.distanceTime));
    }

    @Test
    public void recurringTabShowsTheRecurringTrip() {
        MyTripActivity activity = open();
        TabLayout tabs = activity.findViewById(R.id.tripsTabs);
        // Index 1 is the recurring tab, and selecting it must move the pager to page 1.
        assertEquals(activity.getString(R.string.tab_recurring), tabs.getTabAt(1).getText());
        tabs.getTabAt(1).select();
        ViewPager pager = activity.findViewById(R.id.tripsPager);
        assertEquals(1, pager.getCurrentItem());

        // The recurring list has its own id in the pager, distinct from the immediate list's id.
        ListView list = pager.findViewById(R.id.tripsListViewRecurring);
        idleUntil(() -> list.getAdapter().getCount() == 1);
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("Trip #3", text(row, R.id.tripId));
        assertEquals("Sara Customer", text(row, R.id.txtName));
        assertEquals("Industrial Area, Riyadh", text(row, R.id.pickUp));
    }

    @Test
    public void rowReportIssueButtonOpensTheReportScreen() {
        MyTripActivity activity = open();
        ListView list = activity.findViewById(R.id.tripsPager).findViewById(R.id.tripsListViewer);
        idleUntil(() -> list.getAdapter().getCount() == 2);
        // The click must start ReportIssueActivity, which is read back from the shadow's queue of
        // started intents.
        list.getAdapter().getView(0, null, list).findViewById(R.id.btnReportIssue).performClick();
        assertEquals(com.data.uber.goods.driver.app.activity.report.ReportIssueActivity.class.getName(),
                org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void eachListKeepsItsOwnTrips() {
        MyTripActivity activity = open();
        ListView immediate = activity.findViewById(R.id.tripsPager).findViewById(R.id.tripsListViewer);
        idleUntil(() -> immediate.getAdapter().getCount() == 2);
        // Feeds an empty result straight to the success callback. activity.adapter drops to zero
        // while the immediate list still shows two rows, so the two are not one shared adapter.
        activity.tripsFetchSuccess(Collections.emptyList());
        assertEquals(0, activity.adapter.getCount());
        assertEquals(2, immediate.getAdapter().getCount());
    }

    @Test
    public void bothTabsFillAgainWhenTheScreenIsRecreated() {
        login();
        ActivityController<MyTripActivity> controller = Robolectric.buildActivity(MyTripActivity.class).setup();
        // recreate() tears the activity down and builds a new one, so the views are looked up on
        // the instance that controller.get() now returns.
        controller.recreate();
        View pager = controller.get().findViewById(R.id.tripsPager);
        ListView immediate = pager.findViewById(R.id.tripsListViewer);
        ListView recurring = pager.findViewById(R.id.tripsListViewRecurring);
        // Both conditions must hold in one wait, so neither list may stay empty after recreation.
        idleUntil(() -> immediate.getAdapter().getCount() == 2 && recurring.getAdapter().getCount() == 1);
    }
}
