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
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import retrofit2.Response;

public class RegistrationActivityTest extends AppTestBase {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void fullFormWithTermsRegistersADriverWhoCanThenLogIn() throws Exception {
        RegistrationActivity a = open(false);
        fillForm(a, "new.driver@example.com", "0507654321");
        // The current position becomes the default location through the geocoding stand-in.
        Location fix = new Location("gps");
        fix.setLatitude(24.6949);
        fix.setLongitude(46.6851);
        AppEngine.getInstance().googleMapView.onLocationChanged(fix);
        idleUntil(() -> text(a, R.id.defaultLocation).length() > 0);
        click(a, R.id.TOC);
        click(a, R.id.signUpBtn);
        idleUntil(a::isFinishing);

        JsonObject driver = storedDriver("new.driver@example.com");
        assertNotNull(driver);
        assertEquals("New Driver", driver.getAsJsonObject("user").get("name").getAsString());
        assertEquals("0507654321", driver.get("mobileNumber").getAsString());
        assertEquals(2, driver.get("nationality").getAsInt());
        assertEquals("United Arab Emirates", driver.get("nationalityString").getAsString());
        assertEquals("1990-05-17", driver.get("birthDate").getAsString());
        assertEquals(text(a, R.id.defaultLocation), driver.get("address").getAsString());
        assertEquals("I", driver.get("profileType").getAsString());
        assertEquals("M", driver.get("gender").getAsString());

        Response<AccessToken> login = ApiClient.create(app, LoginApi.class)
                .login(new LoginCredentials("new.driver@example.com", "pass1234")).execute();
        assertTrue(login.isSuccessful());
        assertNotNull(login.body());
    }

    @Test
    public void shortOrEmptyMobileNumberShowsItsErrorAndSendsNothing() {
        RegistrationActivity a = open(false);
        fillForm(a, "short@example.com", "05012");
        type(a, R.id.defaultLocation, "Olaya Street, Riyadh");
        click(a, R.id.TOC);
        click(a, R.id.signUpBtn);
        assertEquals(a.getString(R.string.error_mobile_number_length), error(a, R.id.mobileNumber));

        type(a, R.id.mobileNumber, "");
        click(a, R.id.signUpBtn);
        assertTrue(error(a, R.id.mobileNumber).startsWith(a.getString(R.string.error_mobile_number)));
        assertNull(((EditText) a.findViewById(R.id.name)).getError());

        // Every field valid but the confirmation: the form's own mismatch message, nothing sent.
        type(a, R.id.mobileNumber, "0507654321");
        type(a, R.id.confirmPassword, "otherPass2");
        click(a, R.id.signUpBtn);
        assertEquals("Password didn't match!", error(a, R.id.confirmPassword));
        assertFalse(a.isFinishing());
        assertNull(storedDriver("short@example.com"));
        assertFalse(backend.store.log.stream().anyMatch(l -> l.startsWith("POST")));
    }

    @Test
    public void anEmailAlreadyTakenIsRefused() {
        RegistrationActivity a = open(false);
        fillForm(a, "driver@example.com", "0507654321");
        type(a, R.id.defaultLocation, "Olaya Street, Riyadh");
        click(a, R.id.TOC);
        click(a, R.id.signUpBtn);
        idleUntil(() -> "Please try again!".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(a.isFinishing());
        assertEquals(1, backend.store.list("drivers").size());
    }

    @Test
    public void editModeShowsTheSavedProfileAndSendsTheChange() throws Exception {
        login();
        JsonObject driver = backend.store.find("drivers", "id", 1);
        driver.addProperty("gender", "F");
        driver.addProperty("profileType", "C");
        // The profile is saved the way the login does it.
        AppEngine.getInstance().sharedPrefUtils.saveProfile(
                ApiClient.create(app, LoginApi.class).profile().execute().body(), app);
        RegistrationActivity a = open(true);
        assertEquals("Khalid Driver", text(a, R.id.name));
        assertEquals("driver@example.com", text(a, R.id.email));
        assertEquals("0501234567", text(a, R.id.mobileNumber));
        assertEquals("Saudi Arabia", text(a, R.id.nationality));
        assertEquals("2027-04-12", text(a, R.id.licenseRenewalDate));
        assertEquals("King Fahd Road, Riyadh", text(a, R.id.defaultLocation));

        type(a, R.id.mobileNumber, "0509998887");
        type(a, R.id.password, "secret123");
        type(a, R.id.confirmPassword, "secret123");
        click(a, R.id.TOC);
        click(a, R.id.signUpBtn);
        idleUntil(a::isFinishing);

        assertEquals("0509998887", driver.get("mobileNumber").getAsString());
        assertEquals("Saudi Arabia", driver.get("nationalityString").getAsString());
        assertEquals("F", driver.get("gender").getAsString());
        assertEquals("C", driver.get("profileType").getAsString());
        assertEquals("0509998887", AppEngine.getInstance().sharedPrefUtils.getPref("u_mobile_no", app));
        assertEquals("Saudi Arabia", AppEngine.getInstance().sharedPrefUtils.getPref("u_nationality_str", app));
        assertEquals("F", AppEngine.getInstance().sharedPrefUtils.getPref("u_gender", app));
        assertEquals("C", AppEngine.getInstance().sharedPrefUtils.getPref("u_profile_type", app));
    }

    private RegistrationActivity open(boolean edit) {
        Intent intent = new Intent(app, RegistrationActivity.class).putExtra("is_edit", edit);
        RegistrationActivity a = Robolectric.buildActivity(RegistrationActivity.class, intent).setup().get();
        shadowOf(getMainLooper()).idle();
        return a;
    }

    /** Everything but the default location and the terms, with the pickers used as a user would. */
    private void fillForm(RegistrationActivity a, String email, String mobile) {
        type(a, R.id.name, "New Driver");
        type(a, R.id.email, email);
        type(a, R.id.mobileNumber, mobile);
        type(a, R.id.password, "pass1234");
        type(a, R.id.confirmPassword, "pass1234");
        type(a, R.id.licenseNumber, "DL-1");
        type(a, R.id.passportNumber, "P-1");
        type(a, R.id.workPermitNumber, "WP-1");
        type(a, R.id.areaOfInterest, "Riyadh");
        pickDate(a.findViewById(R.id.birthDate), 1990, 4, 17);
        pickDate(a.findViewById(R.id.licenseRenewalDate), 2028, 0, 1);
        pickDate(a.findViewById(R.id.passportExpiryDate), 2030, 11, 31);
        pickNationality(a, 1);
    }

    /** Opens the picker, taps row 'row' (the seed's second country) and hands its result back. */
    private void pickNationality(RegistrationActivity a, int row) {
        click(a, R.id.nationality);
        ShadowActivity.IntentForResult started = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(9090, started.requestCode);
        EditProfilePagesActivity picker = Robolectric.buildActivity(EditProfilePagesActivity.class, started.intent).setup().get();
        ListView list = picker.findViewById(R.id.countryList);
        idleUntil(() -> list.getAdapter() != null);
        list.getAdapter().getView(row, null, list).performClick();
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        shadowOf(a).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        assertEquals("United Arab Emirates", text(a, R.id.nationality));
    }

    private JsonObject storedDriver(String email) {
        for (JsonElement d : backend.store.list("drivers")) {
            if (d.getAsJsonObject().getAsJsonObject("user").get("email").getAsString().equals(email)) {
                return d.getAsJsonObject();
            }
        }
        return null;
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static String text(Activity a, int id) {
        return ((EditText) a.findViewById(id)).getText().toString();
    }

    private static String error(Activity a, int id) {
        return String.valueOf(((EditText) a.findViewById(id)).getError());
    }

    /** Idles after the click, so the debounced listener takes the next one. */
    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(getMainLooper()).idle();
    }
}
