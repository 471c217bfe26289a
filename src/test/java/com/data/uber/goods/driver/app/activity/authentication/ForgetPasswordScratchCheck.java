package com.data.uber.goods.driver.app.activity.authentication;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.data.uber.goods.driver.app.AppTestBase;
import com.data.uber.goods.driver.app.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

public class ForgetPasswordScratchCheck extends AppTestBase {
    void dump(View v, String indent) {
        String t = v instanceof TextView ? " '" + ((TextView) v).getText() + "' hint='" + ((TextView) v).getHint() + "'" : "";
        String id = v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : "";
        if (v.getVisibility() == View.VISIBLE) System.out.println(indent + v.getClass().getSimpleName() + " " + id + t + " tx=" + v.getTranslationX());
        if (v instanceof ViewGroup && v.getVisibility() == View.VISIBLE) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), indent + "  ");
    }

    @Test
    public void run() {
        ForgetPasswordMainActivity a = Robolectric.setupActivity(ForgetPasswordMainActivity.class);
        dump(a.findViewById(R.id.viewPager), "");
        ((EditText) a.findViewById(R.id.forgetEmail)).setText("nobody@example.com");
        a.findViewById(R.id.nextBtn).performClick();
        System.out.println("loading visible after click: " + (a.findViewById(R.id.loadingView).getVisibility() == View.VISIBLE));
        idleUntil(() -> ShadowToast.getLatestToast() != null);
        System.out.println("toast: " + ShadowToast.getTextOfLatestToast() + " loading visible: " + (a.findViewById(R.id.loadingView).getVisibility() == View.VISIBLE));
        ((EditText) a.findViewById(R.id.forgetEmail)).setText("driver@example.com");
        a.findViewById(R.id.nextBtn).performClick();
        idleUntil(() -> a.findViewById(R.id.forgetCode) != null);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        System.out.println("--- after known email");
        dump(a.findViewById(R.id.viewPager), "");
        a.onBackPressed();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        System.out.println("--- after back");
        dump(a.findViewById(R.id.viewPager), "");
        prefs().edit().putString("language_pref", "ar").commit();
        ForgetPasswordMainActivity b = Robolectric.setupActivity(ForgetPasswordMainActivity.class);
        System.out.println("--- arabic");
        dump(b.findViewById(R.id.viewPager), "");
    }
}
