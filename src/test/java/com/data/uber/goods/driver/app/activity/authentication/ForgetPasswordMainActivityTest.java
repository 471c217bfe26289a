/*
 * Drives the three-step password reset screen (email, mailed code, new password) against the
 * backend server and checks the driver's stored password afterwards. Each step is the fragment
 * held in the viewPager container, so the type and click helpers reach their views through step,
 * and click idles the main looper after every tap. mailedCode reads the code back from the
 * server's log, and password reads the first seeded driver's stored password.
 */
package com.data.uber.goods.driver.app.activity.authentication;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.widget.EditText;

import com.data.uber.goods.driver.app.AppTestBase;
import com.data.uber.goods.driver.app.R;
import com.data.uber.goods.driver.app.api.ApiClient;
import com.data.uber.goods.driver.app.api.LoginApi;
import com.data.uber.goods.driver.app.model.authentication.LoginCredentials;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ForgetPasswordMainActivityTest extends AppTestBase {
    private static final String EMAIL = "driver@example.com";

    @Test
    public void mailedCodeAndNewPasswordReplaceTheOldPassword() throws Exception {
        ForgetPasswordMainActivity activity = Robolectric.setupActivity(ForgetPasswordMainActivity.class);
        type(activity, R.id.forgetEmail, EMAIL);
        click(activity, R.id.nextBtn);
        // Moving to the confirm step depends on the server's answer to the email, so it needs
        // idleUntil. The code step below is asserted after only the click's single idle.
        idleUntil(() -> step(activity) instanceof ForgetPasswordConfirmFragment);

        type(activity, R.id.forgetCode, mailedCode());
        click(activity, R.id.confirmCode);
        assertTrue(step(activity) instanceof ForgetPasswordNewPasswordFragment);

        type(activity, R.id.newPassword, "fresh456");
        type(activity, R.id.confirmPassword, "fresh456");
        click(activity, R.id.nextBtnDone);
        idleUntil(activity::isFinishing);
        assertEquals("Password Reset SuccessFull", ShadowToast.getTextOfLatestToast());

        // A fresh API client logs in with the new password and fails with the old one, showing
        // that the change reached the server.
        LoginApi login = ApiClient.create(RuntimeEnvironment.getApplication(), LoginApi.class);
        assertTrue(login.login(new LoginCredentials(EMAIL, "fresh456")).execute().isSuccessful());
        assertFalse(login.login(new LoginCredentials(EMAIL, "secret123")).execute().isSuccessful());
    }

    @Test
    public void aRecreatedScreenKeepsItsStepAndGoesOn() {
        ActivityController<ForgetPasswordMainActivity> screen =
                Robolectric.buildActivity(ForgetPasswordMainActivity.class).setup();
        type(screen.get(), R.id.forgetEmail, EMAIL);
        click(screen.get(), R.id.nextBtn);
        idleUntil(() -> step(screen.get()) instanceof ForgetPasswordConfirmFragment);
        // recreate destroys and rebuilds the activity, so the current step must come back from
        // saved state. Later calls use screen.get() to reach the new instance.
        screen.recreate();
        assertTrue(step(screen.get()) instanceof ForgetPasswordConfirmFragment);

        type(screen.get(), R.id.forgetCode, mailedCode());
        click(screen.get(), R.id.confirmCode);
        screen.recreate();
        type(screen.get(), R.id.newPassword, "fresh456");
        type(screen.get(), R.id.confirmPassword, "fresh456");
        click(screen.get(), R.id.nextBtnDone);
        idleUntil(screen.get()::isFinishing);
        assertEquals("fresh456", password());
    }

    @Test
    public void unknownEmailShowsNotFoundAndStaysOnTheEmailStep() {
        ForgetPasswordMainActivity activity = Robolectric.setupActivity(ForgetPasswordMainActivity.class);
        type(activity, R.id.forgetEmail, "nobody@example.com");
        click(activity, R.id.nextBtn);
        idleUntil(() -> ShadowToast.getLatestToast() != null);

        assertEquals("Not Found", ShadowToast.getTextOfLatestToast());
        assertTrue(step(activity) instanceof ForgetPasswordRecoveryFragment);
        // No reset code is stored for an unknown email.
        assertEquals(0, backend.store.list("resetCodes").size());
    }

    @Test
    public void wrongCodeIsRefusedAndKeepsTheOldPassword() {
        ForgetPasswordMainActivity activity = Robolectric.setupActivity(ForgetPasswordMainActivity.class);
        type(activity, R.id.forgetEmail, EMAIL);
        click(activity, R.id.nextBtn);
        idleUntil(() -> step(activity) instanceof ForgetPasswordConfirmFragment);
        // An eleven-digit code; Invalid Code is asserted after only the click's idle, with no
        // idleUntil.
        type(activity, R.id.forgetCode, "12345678901");
        click(activity, R.id.confirmCode);
        assertEquals("Invalid Code", ShadowToast.getTextOfLatestToast());
        assertTrue(step(activity) instanceof ForgetPasswordConfirmFragment);
        ShadowToast.reset();
        int code = Integer.parseInt(mailedCode());
        // Builds a six-digit code that differs from the mailed one: the mailed code plus one, or
        // 100000 when it is 999999, so 123456 becomes 123457. The screen still moves on to the
        // new-password step, and the refusal only shows when the new password is sent.
        type(activity, R.id.forgetCode, String.valueOf(code == 999999 ? 100000 : code + 1));
        click(activity, R.id.confirmCode);

        type(activity, R.id.newPassword, "fresh456");
        type(activity, R.id.confirmPassword, "fresh456");
        click(activity, R.id.nextBtnDone);
        idleUntil(() -> ShadowToast.getLatestToast() != null);

        assertEquals("Error Occured", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        assertEquals("secret123", password());
    }

    @Test
    public void mismatchedPasswordsShowTheirMessageAndSendNothing() {
        ForgetPasswordMainActivity activity = Robolectric.setupActivity(ForgetPasswordMainActivity.class);
        // selectFrag(2) opens the new-password step directly, skipping the email and code steps.
        activity.selectFrag(2);
        shadowOf(getMainLooper()).idle();
        type(activity, R.id.newPassword, "fresh456");
        type(activity, R.id.confirmPassword, "fresh457");
        click(activity, R.id.nextBtnDone);

        assertEquals("Passwords Do not Match", ShadowToast.getTextOfLatestToast());
        assertTrue(step(activity) instanceof ForgetPasswordNewPasswordFragment);
        // An empty request log shows the mismatch was caught before any call reached the server.
        assertTrue(backend.store.log.isEmpty());
        assertEquals("secret123", password());
    }

    private String mailedCode() {
        for (String line : backend.store.log) {
            // Matches a log line with the mail-to prefix for EMAIL and captures its trailing
            // digits as the code. The first matching line wins, and no match fails the test.
            Matcher m = Pattern.compile("mail to " + EMAIL + ": .* (\\d+)$").matcher(line);
            if (m.find()) {
                return m.group(1);
            }
        }
        throw new AssertionError("no code mailed: " + backend.store.log);
    }

    private String password() {
        // Assumes the seeded driver with EMAIL is the first entry in the drivers list.
        return backend.store.list("drivers").get(0).getAsJsonObject()
                .getAsJsonObject("user").get("password").getAsString();
    }

    private static Fragment step(ForgetPasswordMainActivity activity) {
        return activity.getFragmentManager().findFragmentById(R.id.viewPager);
    }

    private static void type(ForgetPasswordMainActivity activity, int id, String text) {
        ((EditText) step(activity).getView().findViewById(id)).setText(text);
    }

    private static void click(ForgetPasswordMainActivity activity, int id) {
        step(activity).getView().findViewById(id).performClick();
        // Idling after the tap runs the work the click posted to the main looper before the test's
        // next step.
        shadowOf(getMainLooper()).idle();
    }
}
