/*
 * Base class for the Robolectric tests. Before each test it clears AppEngine's static instance,
 * registers Picasso's provider, starts a BackendServer and writes that server's URL into the api
 * and maps base-URL preferences. After each test it stops the server. Subclasses drive the screens
 * and then wait with idleUntil, read started screens with nextScreen, pick dates with pickDate and
 * sign in with login, which puts a token in both the server's store and the preferences.
 */
package com.data.uber.goods.driver.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;

import com.data.uber.goods.driver.stubs.BackendServer;
import com.squareup.picasso.PicassoProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

/**
 * Runs each test against a fresh backend stand-in on a loopback port, with the app's base URL
 * settings pointing at it and a new AppEngine.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /**
     * Created anew in startBackend for each test; tests read its store to check what the app sent.
     */
    protected BackendServer backend;

    @Before
    public void startBackend() throws Exception {
        // Setting the private static field to null by reflection makes the next
        // AppEngine.getInstance() build a new engine, so no engine state carries over from an
        // earlier test.
        Field instance = AppEngine.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        // The host creates the manifest's providers at start; Picasso takes its context from its own.
        Robolectric.setupContentProvider(PicassoProvider.class);
        backend = BackendServer.start();
        // commit writes synchronously, so the URLs are in place before any screen the test builds
        // reads them.
        prefs().edit()
                .putString("api_base_url", backend.url())
                .putString("maps_base_url", backend.url())
                .commit();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    protected SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    /** Idles the main looper, where Retrofit delivers its answers, until done holds (5 s at most). */
    protected void idleUntil(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 5000;
        while (true) {
            // Each pass runs the main looper's pending tasks before testing, so a condition
            // already met returns without sleeping. The 10 ms sleep between passes gives
            // background network threads time to post their results.
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met within 5 s");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The next screen started, passing over permission dialogs; null when none. */
    protected static Intent nextScreen(Activity activity) {
        Intent intent;
        // Started intents with no component, such as permission request dialogs, are skipped. The
        // loop ends at the first intent that names a class, or when the queue is empty.
        do {
            intent = shadowOf(activity).getNextStartedActivity();
        } while (intent != null && intent.getComponent() == null);
        return intent;
    }

    /** Picks a date in the dialog the field opens, idling after the click for debounced listeners. */
    protected static void pickDate(View field, int year, int month, int day) {
        field.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(year, month, day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** Saves a token the backend knows for seed driver 1, as a login would. */
    protected void login() {
        // The token and the preference must match: the server maps test-token to driver id 1, and
        // the app sends whatever access_token holds.
        backend.store.tokens.put("test-token", 1);
        prefs().edit().putString("access_token", "test-token").commit();
    }
}
