/*
 * Settings screen showing the stored profile and a language choice, with links to earnings,
 * profile editing and vehicle details. init binds views, wires the vehicle-edit and back buttons
 * to onClick, and checks the radio button matching language_pref before listening for changes; a
 * change saves the new code and restarts at DashBoardActivity. onResume reloads name, mobile,
 * email and picture from shared preferences each time the screen comes back.
 */
package com.data.uber.goods.driver.app.activity.settings;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.data.uber.goods.driver.app.AppEngine;
import com.data.uber.goods.driver.app.R;
import com.data.uber.goods.driver.app.activity.BaseUIController;
import com.data.uber.goods.driver.app.activity.authentication.RegistrationActivity;
import com.data.uber.goods.driver.app.activity.dashboard.DashBoardActivity;
import com.data.uber.goods.driver.app.util.LocaleHelper;

public class SettingsActivity extends BaseUIController implements View.OnClickListener {
    @BindView(R.id.userImage)
    ImageView userProfileImage;
    @BindView(R.id.rgLanguage)
    RadioGroup rgLanguage;
    @BindView(R.id.rbArabic)
    RadioButton rbArabic;
    @BindView(R.id.rbEnglish)
    RadioButton rbEnglish;
    @BindView(R.id.clientNameSettings)
    TextView clientNameSettings;
    @BindView(R.id.clientMobileNumber)
    TextView clientMobileNumber;
    @BindView(R.id.clientEmailAddress)
    TextView clientEmailAddress;
    @BindView(R.id.ivArrowEarning)
    ImageView ivArrowEarning;
    @BindView(R.id.tvMyEarning)
    TextView tvMyEarning;
    /**
     * These two are looked up with findViewById in init rather than through ButterKnife, and
     * onClick matches them by identity.
     */
    ImageView vehicleEditButton;
    ImageButton backButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setLayoutType("topBarLayout");
        super.onCreate(savedInstanceState);
        addLayout(R.layout.activity_settings_screen);
        init(savedInstanceState);
    }

    private void init(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        vehicleEditButton = findViewById(R.id.vehicleEditButton);
        vehicleEditButton.setOnClickListener(this);
        backButton = findViewById(R.id.moduleTopBarBackBtn);
        backButton.setOnClickListener(this);
        setNavBarTitle(getString(R.string.settings));
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        // One editor is created here and reused by every radio change.
        SharedPreferences.Editor prefsEditor = prefs.edit();

        String currentLanguage = prefs.getString("language_pref", "en");
        // Any stored value other than en, including ar, checks Arabic.
        if (currentLanguage.equals("en")) {
            rbEnglish.setChecked(true);

        } else {
            rbArabic.setChecked(true);
        }

        // The listener is attached only after the initial check, so setting the saved choice
        // neither saves it again nor restarts the screen.
        rgLanguage.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.rbArabic) {
                prefsEditor.putString("language_pref", "ar").apply();
                restartApp();
            } else if (checkedId == R.id.rbEnglish) {
                prefsEditor.putString("language_pref", "en").apply();
                restartApp();
            }
        });


    }

    private void restartApp() {
        Intent mStartActivity = new Intent(this, DashBoardActivity.class);
        // NEW_TASK with CLEAR_TOP brings DashBoardActivity forward and closes any activities above
        // an existing instance, and finish closes settings, so screens created afterwards attach
        // with the new language_pref.
        mStartActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(mStartActivity);
        finish();
    }

    @OnClick(R.id.rlMyEarning)
    public void goToMyEarning() {
        AppEngine.getInstance().androidIntent.startActivity(this, MyEarningsActivity.class);
    }

    @OnClick(R.id.ivEditIcon)
    public void goToEditProfile() {
        Intent intent = new Intent(SettingsActivity.this, RegistrationActivity.class);
        intent.putExtra("is_edit", true);
        startActivity(intent);
    }
    @Override
    public void onClick(View view) {
        // Views are compared with the stored fields, so only those two buttons act and any other
        // view is ignored.
        if(view.equals(vehicleEditButton)){
            AppEngine.getInstance().androidIntent.startActivity(SettingsActivity.this, VehicleDetailActivity.class);
        }else if(view.equals(backButton)){
            onBackPressed();
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Applies the saved language, defaulting to en, to the base context before attachment.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(newBase);
        String currentLocale = prefs.getString("language_pref", "en");
        super.attachBaseContext(LocaleHelper.setNewLocale(newBase, currentLocale));

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reading here rather than in init refreshes the details after returning from profile
        // editing.
        String clientName = AppEngine.getInstance().sharedPrefUtils
                .getPref("u_name",this);
        clientNameSettings.setText(clientName);

        String clientMobile = AppEngine.getInstance().sharedPrefUtils
                .getPref("u_mobile_no",this);
        clientMobileNumber.setText(clientMobile);

        String clientEmail = AppEngine.getInstance().sharedPrefUtils
                .getPref("u_email",this);
        clientEmailAddress.setText(clientEmail);


        String profileString = AppEngine.getInstance().sharedPrefUtils
                .getPref("u_picture", this);

        // The stored u_picture value is handed to Glide, which loads it into the profile image off
        // the main thread.
        Glide.with(this)
                .load(profileString)
                .into(userProfileImage);
    }
}
