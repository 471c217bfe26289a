/*
 * Shows the terms and conditions page in a WebView. It picks an English or Arabic local HTML file
 * from the stored language preference, and the activity's locale comes from that same preference.
 */
package com.data.uber.goods.driver.app.activity.dashboard;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.data.uber.goods.driver.app.R;
import com.data.uber.goods.driver.app.activity.BaseUIController;
import com.data.uber.goods.driver.app.util.LocaleHelper;

import timber.log.Timber;

public class TermsConditionsActivity extends BaseUIController {
  @BindView(R.id.webview) public WebView webView;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // Set before super.onCreate, so the value is already stored when the base onCreate runs.
    setLayoutType("topBarLayout");
    super.onCreate(savedInstanceState);
    addLayout(R.layout.activity_user_terms);
    // init binds webView first, and showTermsAndConditions needs it non-null.
    init(savedInstanceState);
  }

  private void init(Bundle savedInstanceState) {
    ButterKnife.bind(this);
    setNavBarTitle(getResources().getString(R.string.toc_title));
    showTermsAndConditions();
  }

  private void showTermsAndConditions() {
    SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
    String appLangPref = prefs.getString("language_pref", "en");
    Timber.d("language %s",appLangPref);
    // Only the exact value "en" picks English. Any other stored value, including an unknown code,
    // loads the Arabic file.
    if (appLangPref.equals("en")) {
      loadUrl("file:///android_res/raw/toc_english.html");
    } else {
      loadUrl("file:///android_res/raw/toc_arabic.html");
    }
  }

  private void loadUrl(String url) {
    Timber.d("file url %s",url);
    if (url == null) return;
    webView.setVerticalScrollBarEnabled(false);
    // Load exceptions are caught and printed, so the activity stays open.
    try {
      webView.loadUrl(url);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Wraps the base context in the preferred locale before super, so resources such as the title
   * string resolve in that language. The default is "en", as in showTermsAndConditions.
   */
  @Override protected void attachBaseContext(Context base) {
    SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(base);
    String appLangPref = prefs.getString("language_pref", "en");
    super.attachBaseContext(LocaleHelper.setNewLocale(base, appLangPref));
  }
}
