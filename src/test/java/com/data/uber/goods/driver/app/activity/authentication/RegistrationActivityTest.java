/*
 * Covers RegistrationActivity in both its new-driver and edit modes against the backend server. It
 * checks what lands in the server's drivers store and what the app keeps in preferences. open
 * builds the screen with the is_edit extra and idles once. fillForm types every text field and
 * uses the date dialogs and the nationality picker as a user would, leaving the default location
 * and the terms box to each test. click idles after each tap, while text and error read a field's
 * content and its error message.
 */
package com.data.uber.goods.driver.app.activity.authentication;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.widget.EditText;
import android.widget.ListView;

import com.data.uber.goods.driver.app.AppEngine;
import com.data.uber.goods.driver.app.AppTestBase;
import com.data.uber.goods.driver.app.R;
import com.data.uber.goods.driver.app.api.ApiClient;
import com.data.uber.goods.driver.app.api.LoginApi;
import com.data.uber.goods.driver.app.model.authentication.AccessToken;
import com.data.uber.goods.driver.app.model.authentication.LoginCredentials;
import com.data.uber.goods.driver.app.presenter.authentication.EditProfilePagesActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import retrofit2.Response;

public class RegistrationActivityTest extends AppTestBase {
    /**
     * The Robolectric application, used to build intents and API clients and to read preferences.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void fullFormWithTermsRegistersADriverWhoCanThenLogIn() throws Exception {
        RegistrationActivity activity = open(false);
        fillForm(activity, "new.driver@example.com", "0507654321");
        // The current position becomes the default location through the geocoding stand-in.
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(24.6949);
        fix.setLongitude(46.6851);
        // Handing a fix to the engine's map view fills defaultLocation with the address the server
        // returns for that position. The wait ends once the field is non-empty.
        AppEngine.getInstance().googleMapView.onLocationChanged(fix);
        idleUntil(() -> text(activity, R.id.defaultLocation).length() > 0);
        click(activity, R.id.TOC);
        click(activity, R.id.signUpBtn);
        idleUntil(activity::isFinishing);

        JsonObject driver = backend.store.driverByEmail("new.driver@example.com");
        assertNotNull(driver);
        assertEquals("New Driver", driver.getAsJsonObject("user").get("name").getAsString());
        assertEquals("0507654321", driver.get("mobileNumber").getAsString());
        // Nationality 2 and its name come from picker row 1, chosen in fillForm.
        assertEquals(2, driver.get("nationality").getAsInt());
        assertEquals("United Arab Emirates", driver.get("nationalityString").getAsString());
        // pickDate(1990, 4, 17) gives 1990-05-17 because the dialog's month is zero-based, so 4
        // means May.
        assertEquals("1990-05-17", driver.get("birthDate").getAsString());
        assertEquals(text(activity, R.id.defaultLocation), driver.get("address").getAsString());
        assertEquals("I", driver.get("profileType").getAsString());
        assertEquals("M", driver.get("gender").getAsString());

        // The new account must accept its form password through the login API.
        Response<AccessToken> login = ApiClient.create(app, LoginApi.class)
                .login(new LoginCredentials("new.driver@example.com", "pass1234")).execute();
        assertTrue(login.isSuccessful());
        assertNotNull(login.body());
    }

    @Test
    public void shortOrEmptyMobileNumberShowsItsErrorAndSendsNothing() {
        RegistrationActivity activity = open(false);
        // 05012 has only five digits, so it fails the length check while every other field is
        // valid.
        fillForm(activity, "short@example.com", "05012");
        type(activity, R.id.defaultLocation, "Olaya Street, Riyadh");
        click(activity, R.id.TOC);
        click(activity, R.id.signUpBtn);
        assertEquals(activity.getString(R.string.error_mobile_number_length), error(activity, R.id.mobileNumber));

        type(activity, R.id.mobileNumber, "");
        click(activity, R.id.signUpBtn);
        // An empty number gets the general mobile error instead; startsWith allows extra text
        // after that message.
        assertTrue(error(activity, R.id.mobileNumber).startsWith(activity.getString(R.string.error_mobile_number)));
        // The name field has no error, so only the faulty field is flagged.
        assertNull(((EditText) activity.findViewById(R.id.name)).getError());

        // Every field valid but the confirmation: the form's own mismatch message, nothing sent.
        type(activity, R.id.mobileNumber, "0507654321");
        type(activity, R.id.confirmPassword, "otherPass2");
        click(activity, R.id.signUpBtn);
        assertEquals("Password didn't match!", error(activity, R.id.confirmPassword));
        assertFalse(activity.isFinishing());
        assertNull(backend.store.driverByEmail("short@example.com"));
        // No POST line in the server log means the form never sent a request.
        assertFalse(backend.store.log.stream().anyMatch(line -> line.startsWith("POST")));
    }

    @Test
    public void anEmailAlreadyTakenIsRefused() {
        RegistrationActivity activity = open(false);
        // Uses the seeded driver's email, so the server refuses the registration.
        fillForm(activity, "driver@example.com", "0507654321");
        type(activity, R.id.defaultLocation, "Olaya Street, Riyadh");
        click(activity, R.id.TOC);
        click(activity, R.id.signUpBtn);
        idleUntil(() -> "Please try again!".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
        // The store still holds only the seeded driver.
        assertEquals(1, backend.store.list("drivers").size());
    }

    @Test
    public void editModeShowsTheSavedProfileAndSendsTheChange() throws Exception {
        login();
        JsonObject driver = backend.store.find("drivers", "id", 1);
        // Changing the server record before the profile fetch lets the test see whether the edit
        // keeps this gender and profile type.
        driver.addProperty("gender", "F");
        driver.addProperty("profileType", "C");
        // The profile is saved the way the login does it.
        AppEngine.getInstance().sharedPrefUtils.saveProfile(
                ApiClient.create(app, LoginApi.class).profile().execute().body(), app);
        RegistrationActivity activity = open(true);
        assertEquals("Khalid Driver", text(activity, R.id.name));
        assertEquals("driver@example.com", text(activity, R.id.email));
        assertEquals("0501234567", text(activity, R.id.mobileNumber));
        assertEquals("Saudi Arabia", text(activity, R.id.nationality));
        assertEquals("2027-04-12", text(activity, R.id.licenseRenewalDate));
        assertEquals("King Fahd Road, Riyadh", text(activity, R.id.defaultLocation));

        type(activity, R.id.mobileNumber, "0509998887");
        // The password fields are filled again before the update is sent.
        type(activity, R.id.password, "secret123");
        type(activity, R.id.confirmPassword, "secret123");
        click(activity, R.id.TOC);
        click(activity, R.id.signUpBtn);
        idleUntil(activity::isFinishing);

        assertEquals("0509998887", driver.get("mobileNumber").getAsString());
        assertEquals("Saudi Arabia", driver.get("nationalityString").getAsString());
        // The F and C set on the server before the fetch remain after the edit.
        assertEquals("F", driver.get("gender").getAsString());
        assertEquals("C", driver.get("profileType").getAsString());
        // The saved preferences carry the new number and still hold the other profile values.
        assertEquals("0509998887", AppEngine.getInstance().sharedPrefUtils.getPref("u_mobile_no", app));
        assertEquals("Saudi Arabia", AppEngine.getInstance().sharedPrefUtils.getPref("u_nationality_str", app));
        assertEquals("F", AppEngine.getInstance().sharedPrefUtils.getPref("u_gender", app));
        assertEquals("C", AppEngine.getInstance().sharedPrefUtils.getPref("u_profile_type", app));
    }

    private RegistrationActivity open(boolean edit) {
        // is_edit chooses between a new registration and editing the saved profile.
        Intent intent = new Intent(app, RegistrationActivity.class).putExtra("is_edit", edit);
        RegistrationActivity activity = Robolectric.buildActivity(RegistrationActivity.class, intent).setup().get();
        // Idles so that work posted during setup has run before the test reads the fields.
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    /** Everything but the default location and the terms, with the pickers used as a user would. */
    private void fillForm(RegistrationActivity activity, String email, String mobile) {
        type(activity, R.id.name, "New Driver");
        type(activity, R.id.email, email);
        type(activity, R.id.mobileNumber, mobile);
        type(activity, R.id.password, "pass1234");
        type(activity, R.id.confirmPassword, "pass1234");
        type(activity, R.id.licenseNumber, "DL-1");
        type(activity, R.id.passportNumber, "P-1");
        type(activity, R.id.workPermitNumber, "WP-1");
        type(activity, R.id.areaOfInterest, "Riyadh");
        pickDate(activity.findViewById(R.id.birthDate), 1990, 4, 17);
        // Months are zero-based here: 0 is January and 11 is December, so these calls give
        // 2028-01-01 and 2030-12-31.
        pickDate(activity.findViewById(R.id.licenseRenewalDate), 2028, 0, 1);
        pickDate(activity.findViewById(R.id.passportExpiryDate), 2030, 11, 31);
        pickNationality(activity, 1);
    }

    /** Opens the picker, taps row 'row' (the seed's second country) and hands its result back. */
    private void pickNationality(RegistrationActivity activity, int row) {
        click(activity, R.id.nationality);
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        // The picker is started for a result with request code 9090, which receiveResult below
        // answers.
        assertEquals(9090, started.requestCode);
        EditProfilePagesActivity picker = Robolectric.buildActivity(EditProfilePagesActivity.class, started.intent).setup().get();
        ListView list = picker.findViewById(R.id.countryList);
        idleUntil(() -> list.getAdapter() != null);
        // Tapping a row view built by the adapter makes the picker finish with RESULT_OK.
        list.getAdapter().getView(row, null, list).performClick();
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        // Hands the picker's result intent back to the registration screen, as the system would
        // when the picker returns.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        assertEquals("United Arab Emirates", text(activity, R.id.nationality));
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static String text(Activity activity, int id) {
        return ((EditText) activity.findViewById(id)).getText().toString();
    }

    private static String error(Activity activity, int id) {
        // String.valueOf turns a missing error into the text null, so the comparisons always get a
        // string.
        return String.valueOf(((EditText) activity.findViewById(id)).getError());
    }

    /** Idles after the click, so the debounced listener takes the next one. */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(getMainLooper()).idle();
    }
}
