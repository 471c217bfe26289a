/*
 * Covers the settings area: the profile and language screen, the earnings summary and the vehicle
 * details form. Tests seed preferences directly, build activities with Robolectric and wait for
 * the backend's answers. The language test shows that a choice is written to preferences, restarts
 * into the dashboard, and is read by screens built afterwards. The vehicle tests depend on the
 * static VehicleDetailActivity.vehicleCount and staticCarTypeList, which persist between screens.
 * For that reason openVehicleScreen resets the count before each visit and waits for both the car
 * types and the vehicle answer.
 */
package com.data.uber.goods.driver.app.activity.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.data.uber.goods.driver.app.AppTestBase;
import com.data.uber.goods.driver.app.R;
import com.data.uber.goods.driver.app.activity.dashboard.DashBoardActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class SettingsActivityTest extends AppTestBase {

    @Test
    public void showsTheSavedProfileAndSwitchesToArabic() {
        prefs().edit().putString("u_name", "Sami Driver").putString("u_mobile_no", "0501234567")
                .putString("u_email", "driver@example.com").commit();
        SettingsActivity settings = Robolectric.setupActivity(SettingsActivity.class);
        assertEquals("Sami Driver", text(settings, R.id.clientNameSettings));
        assertEquals("0501234567", text(settings, R.id.clientMobileNumber));
        assertEquals("driver@example.com", text(settings, R.id.clientEmailAddress));
        // With no language stored, English is the checked option.
        assertTrue(settings.rbEnglish.isChecked());

        settings.rbArabic.performClick();

        // The click alone stores the language code, starts the dashboard and finishes settings.
        assertEquals("ar", prefs().getString("language_pref", ""));
        Intent restart = shadowOf(settings).getNextStartedActivity();
        assertEquals(DashBoardActivity.class.getName(), restart.getComponent().getClassName());
        assertTrue(settings.isFinishing());
        // The next screen built reads the stored language.
        SettingsActivity arabic = Robolectric.setupActivity(SettingsActivity.class);
        assertEquals("الإعدادات", text(arabic, R.id.moduleTopBarTitle));
        assertTrue(arabic.rbArabic.isChecked());
    }

    @Test
    public void earningsShowTheStoredTripsAndAPickedRangeUnderArabic() {
        login();
        prefs().edit().putString("language_pref", "ar").commit();
        MyEarningsActivity earnings = Robolectric.setupActivity(MyEarningsActivity.class);
        // The seed's ended trips: 150 in cash on 2 November 2026, 250 by card on the 20th.
        idleUntil(() -> earnings.tvEarningTotal.length() > 0);
        // The total of 400.00 is the 150 in cash plus the 250 by card, printed with two decimals.
        assertEquals("SAR 400.00", earnings.tvEarningTotal.getText().toString());
        assertEquals("SAR 150.00", earnings.tvCashAmount.getText().toString());
        assertEquals("SAR 250.00", earnings.tvCardAmount.getText().toString());

        // The range's dates reach the backend in Latin digits, under Arabic too.
        pickDate(earnings.tvStartDate, 2026, 10, 20);
        pickDate(earnings.tvEndDate, 2026, 10, 20);

        idleUntil(() -> earnings.tvEarningTotal.getText().toString().equals("SAR 250.00"));
        // Cash falls to 0.00 while card stays at 250.00, so every figure follows the picked range,
        // not just the total.
        assertEquals("SAR 0.00", earnings.tvCashAmount.getText().toString());
        assertEquals("SAR 250.00", earnings.tvCardAmount.getText().toString());
    }

    @Test
    public void addsAVehicleThenShowsAndUpdatesItOnTheNextVisit() {
        login();
        VehicleDetailActivity first = openVehicleScreen(0);
        first.modelName.setText("Hilux");
        // Spinner position 1 is stored as carType 2 below, so the saved value is not the spinner
        // position itself.
        first.carTypeSpinner.setSelection(1);
        first.registrationNumber.setText("ABC 1234");
        first.registrationYear.setText("2019");
        first.chassisNumber.setText("CH-77");
        first.insuranceNumber.setText("INS-9");
        first.maxCapacity.setText("1000");
        first.allowedWeight.setText("800");
        first.findViewById(R.id.addVehicleButton).performClick();
        // Waits for the static count to reach 1 before reading the stored vehicle.
        idleUntil(() -> VehicleDetailActivity.vehicleCount == 1);
        // find returns the stored vehicle whose driverId is 1.
        JsonObject stored = backend.store.find("vehicles", "driverId", 1);
        assertEquals("Hilux", stored.get("modelName").getAsString());
        assertEquals(2, stored.get("carType").getAsInt());
        assertEquals(800, stored.get("allowedCapacity").getAsInt());

        // The second visit expects one vehicle and must fill every field from it, the spinner
        // included.
        VehicleDetailActivity second = openVehicleScreen(1);
        assertEquals("Hilux", second.modelName.getText().toString());
        assertEquals("ABC 1234", second.registrationNumber.getText().toString());
        assertEquals("1000", second.maxCapacity.getText().toString());
        assertEquals(1, second.carTypeSpinner.getSelectedItemPosition());
        // An empty allowed weight fails the whole-number check, which shows a toast and saves
        // nothing.
        second.allowedWeight.setText("");
        second.findViewById(R.id.addVehicleButton).performClick();
        // Idling the main looper lets the toast post before it is read.
        shadowOf(second.getMainLooper()).idle();
        assertEquals("Capacities must be whole numbers!", ShadowToast.getTextOfLatestToast());
        second.allowedWeight.setText("900");
        second.findViewById(R.id.addVehicleButton).performClick();
        idleUntil(() -> backend.store.find("vehicles", "driverId", 1).get("allowedCapacity").getAsInt() == 900);
        // There is still one stored vehicle with the same carType, so the second save updated the
        // record instead of adding another.
        assertEquals(1, backend.store.list("vehicles").size());
        assertEquals(2, backend.store.find("vehicles", "driverId", 1).get("carType").getAsInt());
    }

    @Test
    public void unloadedCarTypesOrWrongWeightsWarnAndSendNothing() {
        login();
        // A first visit whose car type request failed.
        VehicleDetailActivity.staticCarTypeList = null;
        prefs().edit().putString("api_base_url", "http://127.0.0.1:9/").commit();
        Robolectric.setupActivity(VehicleDetailActivity.class).findViewById(R.id.addVehicleButton).performClick();
        assertEquals("Car types are not loaded yet!", ShadowToast.getTextOfLatestToast());
        // Restoring the backend URL lets the next visit load car types normally.
        prefs().edit().putString("api_base_url", backend.url()).commit();

        VehicleDetailActivity vehicle = openVehicleScreen(0);
        vehicle.modelName.setText("Hilux");
        // Only the model and allowed weight are filled, so the empty max capacity trips the
        // whole-number check.
        vehicle.allowedWeight.setText("1000");
        vehicle.findViewById(R.id.addVehicleButton).performClick();
        shadowOf(vehicle.getMainLooper()).idle();
        assertEquals("Capacities must be whole numbers!", ShadowToast.getTextOfLatestToast());

        // With max capacity now filled at 1000 against an allowed weight of 1000, the capacity
        // comparison still refuses the form.
        vehicle.maxCapacity.setText("1000");
        vehicle.findViewById(R.id.addVehicleButton).performClick();
        shadowOf(vehicle.getMainLooper()).idle();
        assertEquals("Max capacity is lesser than allowed weight !", ShadowToast.getTextOfLatestToast());
        assertEquals(0, backend.store.list("vehicles").size());
        // The request log confirms that no vehicle POST was sent at all, not only that nothing was
        // stored.
        assertTrue(backend.store.log.stream().noneMatch(line -> line.startsWith("POST /api/vehicles")));
    }

    /** Opens the vehicle screen and waits for the car types and the vehicle answer. */
    private VehicleDetailActivity openVehicleScreen(int expectedCount) {
        // -1 cannot be a real vehicle count, so the wait below cannot pass on a count left by an
        // earlier visit.
        VehicleDetailActivity.vehicleCount = -1;
        VehicleDetailActivity activity = Robolectric.setupActivity(VehicleDetailActivity.class);
        // Both answers must be in: four car types in the spinner, and the vehicle count the caller
        // expects.
        idleUntil(() -> activity.carTypeSpinner.getCount() == 4 && VehicleDetailActivity.vehicleCount == expectedCount);
        return activity;
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
