/*
 * Checks that the launch intent the package manager reports for this app names LoginActivity. It
 * also checks that an activity built from that intent shows the email field and a login button
 * labelled with the login_button string.
 */
package com.data.uber.goods.driver.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;

import com.data.uber.goods.driver.app.activity.authentication.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class AppStartTest extends AppTestBase {

    @Test
    public void launcherEntryStartsTheLoginScreen() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertNotNull(launch);
        // The activity is built from the launch intent itself, so the component check and the
        // screen checked both come from one intent.
        Activity activity = Robolectric.buildActivity(LoginActivity.class, launch).setup().get();
        assertEquals(LoginActivity.class.getName(), launch.getComponent().getClassName());
        assertNotNull(activity.findViewById(R.id.editTextEmailAddress));
        assertEquals(activity.getString(R.string.login_button), ((Button) activity.findViewById(R.id.loginBtn)).getText().toString());
    }
}
