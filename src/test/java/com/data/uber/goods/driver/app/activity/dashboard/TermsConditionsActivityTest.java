/*
 * Checks that a stored Arabic language preference makes the terms screen load the Arabic raw HTML
 * page into its web view, and that this page contains the localized terms title.
 */
package com.data.uber.goods.driver.app.activity.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.data.uber.goods.driver.app.AppTestBase;
import com.data.uber.goods.driver.app.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Scanner;

public class TermsConditionsActivityTest extends AppTestBase {
    @Test
    public void showsTheTermsPageOfTheChosenLanguage() {
        prefs().edit().putString("language_pref", "ar").commit();
        TermsConditionsActivity activity = Robolectric.buildActivity(TermsConditionsActivity.class).setup().get();
        assertEquals("file:///android_res/raw/toc_arabic.html", shadowOf(activity.webView).getLastLoadedUrl());
        // The \\A delimiter matches only at the start of input, so next() returns the whole raw
        // resource as one string.
        String page = new Scanner(activity.getResources().openRawResource(R.raw.toc_arabic), "UTF-8").useDelimiter("\\A").next();
        assertTrue(page.contains(activity.getString(R.string.toc_title)));
    }
}
