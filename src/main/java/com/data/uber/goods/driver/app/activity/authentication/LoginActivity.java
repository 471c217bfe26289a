/*
 * Signs a driver in with email and password, and when a stored access token exists, loads the
 * driver's profile instead of waiting for the form. Field rules come from validation annotations
 * on the bound EditTexts; pressing login shows a loading indicator and runs the validator, whose
 * success hands the credentials to LoginPresenter. The presenter answers through the LoginIterface
 * methods, each of which hides the indicator. Both success paths end in OpenIntent, which opens
 * the dashboard and forwards any extras this activity was launched with.
 */
package com.data.uber.goods.driver.app.activity.authentication;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.data.uber.goods.driver.app.AppEngine;
import com.data.uber.goods.driver.app.R;
import com.data.uber.goods.driver.app.activity.BaseUIController;
import com.data.uber.goods.driver.app.activity.dashboard.DashBoardActivity;
import com.data.uber.goods.driver.app.model.authentication.UserInfo;
import com.data.uber.goods.driver.app.presenter.authentication.LoginPresenter;
import com.data.uber.goods.driver.app.util.GmapView;
import com.data.uber.goods.driver.app.util.GoogleMapView;
import com.data.uber.goods.driver.app.util.LocaleHelper;
import com.data.uber.goods.driver.app.util.firebase.FireBaseInstanceIdService;
import com.data.uber.goods.driver.app.view.authentication.LoginIterface;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.Email;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;

import java.util.List;

import timber.log.Timber;

public class LoginActivity extends BaseUIController implements View.OnClickListener , LoginIterface,
        Validator.ValidationListener {

    private Button createAccountBtn, loginBtn;
    GmapView mapHelper;
    private Bundle bundle;
    private LoginPresenter loginPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setLayoutType("emptyLayout");
        super.onCreate(savedInstanceState);
        addLayout(R.layout.login_layout_driver);
        loginPresenter = new LoginPresenter(this, this);
        // Binding fills the annotated EditText fields that the validator checks and
        // onValidationSucceeded reads, so it must come before the validator is used.
        ButterKnife.bind(this);
        validator = new Validator(this);
        validator.setValidationListener(this);
        init(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        AppEngine.getInstance().googleMapView.refreshLocManager(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    private void init(Bundle savedInstanceState){
        // Extras from the launching intent are kept for OpenIntent to forward to the dashboard;
        // null when the launch carried none.
        bundle = getIntent().getExtras();

        LinearLayout mainOverlay = findViewById(R.id.mainOverlay);
        // Giving the overlay a listener makes it clickable; onClick has no branch for it, so taps
        // on it do nothing and do not reach the views beneath.
        mainOverlay.setOnClickListener(this);

        createAccountBtn = findViewById(R.id.createAccountBtn);
        createAccountBtn.setOnClickListener(this);

        loginBtn = findViewById(R.id.loginBtn);
        loginBtn.setOnClickListener(this);


        mapHelper = new GmapView();
        mapHelper.setMapCameraOffset(true);
        mapHelper.setLoadCustomMarker(false);
        mapHelper.initView(this, findViewById(R.id.mapView), savedInstanceState, true);
        mapHelper.getMapView().onStart();

        // mapHelper becomes the shared map object's location listener, so location updates reach
        // this screen's map.
        AppEngine.getInstance().googleMapView.setGoogleMapLocationListner(mapHelper);
        checkLocationStatus();
    }

    private void checkLocationStatus(){
        // The result comes back in onRequestPermissionsResult.
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, GoogleMapView.LOCATION_PERMISSION_REQUEST);
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The shared map object handles the grant result first. The token check then runs whatever
        // the user chose, so a driver with a stored token goes on to the profile even if location
        // is refused.
        AppEngine.getInstance().googleMapView.requestPermissionCallback(requestCode, grantResults, this);
        if (!AppEngine.getInstance().sharedPrefUtils.getPref(AppEngine.getInstance().constants.OAUTH_ACCESS_TOKEN, LoginActivity.this).isEmpty()){
            showloading();
            loginPresenter.getDriverProfile();
        }
    }

    @Override
    public void onClick(View view) {
        if (view.equals(createAccountBtn))
            AppEngine.getInstance().androidIntent.startActivity(this, RegistrationActivity.class);
        if (view.equals(loginBtn)){
            // Shown before validation; onValidationFailed hides it again, while a successful
            // validation leaves it up until a presenter callback hides it.
            showloading();
             validator.validate();
        }
    }

    @Override
    public void loginAPI() {
        // Marks the session as logged in on the shared constants before the push token is
        // registered and the dashboard opens.
        AppEngine.getInstance().constants.loggenIn = true;

        // register the new token from firebase
        FireBaseInstanceIdService fireBaseInstanceIdService = new FireBaseInstanceIdService();
        fireBaseInstanceIdService.registerFcmToken(LoginActivity.this);

        hideloading();
        OpenIntent();
    }

    @Override
    public void userProfile(UserInfo userInfo) {
        hideloading();
        // Picture, name and rating are cached in shared preferences so later screens can show them
        // without another request.
        AppEngine.getInstance().sharedPrefUtils.putPref("u_picture", userInfo.getUser().getPicture(), this);
        AppEngine.getInstance().sharedPrefUtils.putPref("u_name", userInfo.getUser().getName(), this);
        AppEngine.getInstance().sharedPrefUtils.putPref("u_rating", userInfo.getRating(), this);
        OpenIntent();
    }

    @Override
    public void loginError() {
        hideloading();
    }

    @Override
    public void onValidationSucceeded() {
        loginPresenter.driverLogin(editTextEmailAddress.getText().toString(), editTextPassword.getText().toString());
    }

    /**
     * The sequence values order the empty check before the email-format check on this field.
     */
    @NotEmpty(sequence = 1)
    @Email(sequence = 2)
    @BindView(R.id.editTextEmailAddress)
    EditText editTextEmailAddress;

    @NotEmpty
    @BindView(R.id.editTextPassword)
    EditText editTextPassword;

    @BindView(R.id.forgotPasswordBtn)
    Button forgetPassword;

    private Validator validator;
    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        // Each failing field gets its collated message as an inline error; a failing view that is
        // not an EditText gets a long toast instead.
        for (ValidationError error : errors) {
            View view = error.getView();
            String message = error.getCollatedErrorMessage(this);

            // Display error messages
            if (view instanceof EditText) {
                ((EditText) view).setError(message);
            } else {
                Toast.makeText(this, message, Toast.LENGTH_LONG).show();
            }
        }
        hideloading();
    }



    @OnClick(R.id.forgotPasswordBtn)
    public void forgetPasswordClick()
    {
        AppEngine.getInstance().androidIntent.startActivity(this, ForgetPasswordMainActivity.class);
    }

    private void OpenIntent()
    {
        if (bundle != null) {
            for (String key : bundle.keySet()) {
                // Logs each extra by key and value before they are forwarded.
                Timber.d("myApplication %s is a key in the bundle: %s", key, bundle.get(key).toString());
            }
            // With extras, an explicit intent carries all of them to the dashboard; without, the
            // shared androidIntent helper starts it plainly.
            Intent intent = new Intent(this, DashBoardActivity.class);
            intent.putExtras(bundle);
            startActivity(intent);
        }
        else
            AppEngine.getInstance().androidIntent.startActivity(this, DashBoardActivity.class);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // As in the reset screen, the saved language, or "en" when unset, is applied before the
        // base context attaches.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(newBase);
        String language = prefs.getString("language_pref", "en");
        super.attachBaseContext(LocaleHelper.setNewLocale(newBase, language));
    }
}
