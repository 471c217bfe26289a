/*
 * Drives the report-issue flow. The category list loads from the backend, categories unfold one at
 * a time, and picking a topic starts the submit form with an intent. submit() builds that form
 * from the intent, types the details, clicks send and waits for the loading view to hide. A known
 * topic stores one issue and finishes the form. An unknown topic stores nothing and leaves the
 * form open with its text.
 */
package com.data.uber.goods.driver.app.activity.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.data.uber.goods.driver.app.AppTestBase;
import com.data.uber.goods.driver.app.R;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ReportIssueActivityTest extends AppTestBase {

    /**
     * Each category row keeps its topics in a subMenu group, and that group's visibility shows
     * whether the category is unfolded.
     */
    private static ViewGroup sub(View row) {
        return row.findViewById(R.id.subMenu);
    }

    private ReportIssueSubmitActivity submit(Intent intent, String details) {
        ReportIssueSubmitActivity form = Robolectric.buildActivity(ReportIssueSubmitActivity.class, intent).setup().get();
        form.reportIssueField.setText(details);
        form.submitReport.performClick();
        // Waiting on the loading view rather than on a store count lets the same helper serve the
        // refused case, where nothing is ever stored.
        idleUntil(() -> form.findViewById(R.id.loadingView).getVisibility() == View.GONE);
        return form;
    }

    @Test
    public void categoriesFoldAndATopicIsReported() {
        login();
        ReportIssueActivity activity = Robolectric.buildActivity(ReportIssueActivity.class).setup().get();
        ViewGroup list = activity.findViewById(R.id.reportListWrapper);
        idleUntil(() -> list.getChildCount() == 2);
        View trip = list.getChildAt(0);
        View payment = list.getChildAt(1);
        assertEquals("On a Trip", ((Button) trip.findViewById(R.id.reportItem)).getText().toString());
        assertEquals("Payment", ((Button) payment.findViewById(R.id.reportItem)).getText().toString());
        assertEquals(View.GONE, sub(trip).getVisibility());

        trip.findViewById(R.id.rlItem).performClick();
        assertEquals(View.VISIBLE, sub(trip).getVisibility());
        // Opening Payment closes On a Trip, so at most one category is unfolded at a time.
        payment.findViewById(R.id.rlItem).performClick();
        assertEquals(View.VISIBLE, sub(payment).getVisibility());
        assertEquals(View.GONE, sub(trip).getVisibility());

        View topic = sub(payment).getChildAt(0);
        assertEquals("Cash was not received", ((Button) topic.findViewById(R.id.reportSubItem)).getText().toString());
        topic.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ReportIssueSubmitActivity.class.getName(), started.getComponent().getClassName());

        ReportIssueSubmitActivity form = submit(started, "Customer paid nothing");
        assertTrue(form.isFinishing());
        assertEquals(1, backend.store.list("issues").size());
        JsonObject issue = backend.store.list("issues").get(0).getAsJsonObject();
        assertEquals(3, issue.get("topic").getAsInt());
        assertEquals("Customer paid nothing", issue.get("details").getAsString());
        // The stored issue carries the topic, the typed details and the driver id, so the form
        // sent all three.
        assertEquals(1, issue.get("driverId").getAsInt());
    }

    @Test
    public void unknownTopicIsRefusedAndTheFormStaysOpen() {
        login();
        // Builds the form's intent by hand, with an unknown topic id passed as a String extra and
        // the component set by class name.
        Intent intent = new Intent().putExtra("topic", "99");
        intent.setClassName("com.data.uber.goods.driver.app", ReportIssueSubmitActivity.class.getName());
        ReportIssueSubmitActivity form = submit(intent, "Something else");
        // The refused request leaves the form open and keeps the typed details intact.
        assertFalse(form.isFinishing());
        assertEquals("Something else", form.reportIssueField.getText().toString());
        assertEquals(0, backend.store.list("issues").size());
    }
}
