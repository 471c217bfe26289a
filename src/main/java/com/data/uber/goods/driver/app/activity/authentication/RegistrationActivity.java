/*
 * Driver sign-up screen that also edits an existing profile when started with the "is_edit" extra.
 * Form values live in a data-bound UserInfo model. ButterKnife binds the views and click handlers,
 * and Saripaar checks the annotated fields when sign-up is tapped. A passing form still needs
 * matching passwords and the terms toggle on. setData then copies the radio and spinner choices
 * into the model, and RegistrationPresenter registers or edits the profile with the optional
 * picture file. The presenter reports back through the RegistrationInterface callbacks and, in
 * register mode, turns coordinates into an address via setDefaultLocation. A successful edit
 * rewrites the cached "u_" preferences that edit mode prefills from.
 */
package com.data.uber.goods.driver.app.activity.authentication;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.data.uber.goods.driver.app.AppEngine;
import com.data.uber.goods.driver.app.R;
import com.data.uber.goods.driver.app.activity.dashboard.TermsConditionsActivity;
import com.data.uber.goods.driver.app.databinding.RegistrationLayoutDriverBinding;
import com.data.uber.goods.driver.app.model.authentication.CountryEntity;
import com.data.uber.goods.driver.app.model.authentication.User;
import com.data.uber.goods.driver.app.model.authentication.UserInfo;
import com.data.uber.goods.driver.app.presenter.authentication.EditProfilePagesActivity;
import com.data.uber.goods.driver.app.presenter.authentication.RegistrationPresenter;
import com.data.uber.goods.driver.app.util.DatePickerClass;
import com.data.uber.goods.driver.app.util.GoogleMapLocationListner;
import com.data.uber.goods.driver.app.util.ImageFilePath;
import com.data.uber.goods.driver.app.util.LocaleHelper;
import com.data.uber.goods.driver.app.view.SelectCountryCallBack;
import com.data.uber.goods.driver.app.view.authentication.RegistrationInterface;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.Email;
import com.mobsandgeeks.saripaar.annotation.Length;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;

import timber.log.Timber;

public class RegistrationActivity extends AppCompatActivity implements GoogleMapLocationListner, SelectCountryCallBack, RegistrationInterface, Validator.ValidationListener {
    /**
     * Created in onCreate with this activity as both the annotated target and the listener, so
     * validate() scans the fields below and calls back here.
     */
    private Validator validator;
    @BindView(R.id.name)
    @NotEmpty(messageResId = R.string.validation_user_name)
    EditText name;

    /**
     * The sequence values order the two rules on this field: the non-empty check runs before the
     * email-format check.
     */
    @BindView(R.id.email)
    @NotEmpty(messageResId =R.string.validation_email,
            sequence = 1)
    @Email(sequence = 2)
    EditText email;

    @BindView(R.id.mobileNumber)
    @NotEmpty(messageResId =R.string.error_mobile_number,
            sequence = 1)
    @Length(min = 10, messageResId =R.string.error_mobile_number_length,
            sequence = 2)
    EditText mobileNumber;

    @BindView(R.id.password)
    @NotEmpty(messageResId =R.string.validation_password)
    EditText password;

    @BindView(R.id.confirmPassword)
    @NotEmpty(messageResId =R.string.validation_confirm_password)
    EditText confirmPassword;

    /**
     * Its checked state is driven from tocStatus in tocClick, not read back from the button.
     */
    @BindView(R.id.TOC)
    RadioButton toc;

    @BindView(R.id.showProfilePicture)
    ImageView showProfilePicture;

    @BindView(R.id.addProfilePucture)
    ImageView addProfilePucture;

    @BindView(R.id.radioProfileType)
    RadioGroup profileType;
    @BindView(R.id.radioIndividual)
    RadioButton rbIndividualType;
    @BindView(R.id.radioCompany)
    RadioButton rbCompanyType;
    private RadioButton checkedProfileType;

    @BindView(R.id.gender)
    Spinner genderSpinner;

    @BindView(R.id.birthDate)
    @NotEmpty(messageResId =R.string.validation_birth_date)
    EditText birthDate;

    @BindView(R.id.nationality)
    @NotEmpty(messageResId =R.string.validation_nationality)
    EditText nationality;

    @BindView(R.id.licenseNumber)
    @NotEmpty(messageResId =R.string.validation_license_number)
    EditText licenseNumber;

    @BindView(R.id.licenseRenewalDate)
    @NotEmpty(messageResId =R.string.validation_license_expiary_date)
    EditText licenseRenewalDate;

    @BindView(R.id.passportNumber)
    @NotEmpty(messageResId =R.string.validation_passport_number)
    EditText passportNumber;

    @BindView(R.id.passportExpiryDate)
    @NotEmpty(messageResId =R.string.validation_passport_expiary_date)
    EditText passportExpiryDate;

    @BindView(R.id.workPermitNumber)
    @NotEmpty(messageResId =R.string.validation_work_permit_number)
    EditText workPermitNumber;

    @BindView(R.id.areaOfInterest)
    @NotEmpty(messageResId =R.string.validation_area_of_interest)
    EditText areaOfInterest;

    @BindView(R.id.defaultLocation)
    @NotEmpty(messageResId =R.string.validation_default_address)
    EditText defaultLocation;

    /**
     * Toggled by every tap on the terms button. It gates both the register and the edit submit
     * paths.
     */
    private boolean tocStatus;
    private UserInfo userInfo;
    private RegistrationPresenter registrationPresenter;
    /**
     * Stays null until a picture is picked, and is then passed to the presenter as it is.
     */
    private File imageFile;

    private RegistrationLayoutDriverBinding registrationLayoutDriverBinding;
    /**
     * Set once an address has come back, so later location updates stop triggering lookups.
     */
    private boolean userLocationSet = false;

    @BindView(R.id.signInBtn)
    Button signInBtn;

    @BindView(R.id.goBackBtn)
    Button goBackBtn;
    /**
     * Defaults to false when the extra is missing, which means register mode.
     */
    private boolean isEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Data binding installs the content view. ButterKnife.bind must come after it so the views
        // it looks up exist.
        registrationLayoutDriverBinding =  DataBindingUtil.setContentView(this, R.layout.registration_layout_driver);
        // A blank model is bound first so the layout always has a UserInfo to read and write. Edit
        // mode replaces it with one built from preferences.
        this.userInfo = new UserInfo(0,new User(0,"","","",""),
                "","","",1
                ,"","","",
                "","","","",
                "","",
                "0.0","");
        registrationLayoutDriverBinding.setUserInfo(userInfo);
        ButterKnife.bind(this);
        tocStatus = false;

        isEdit = getIntent().getBooleanExtra("is_edit", false);

        validator = new Validator(this);
        validator.setValidationListener(this);

        registrationPresenter = new RegistrationPresenter(this, this);

        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this,
                R.array.gender, R.layout.spinner_layout);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        genderSpinner.setAdapter(adapter);

        // Edit mode prefills from cached preferences. Register mode instead fills the address from
        // the device location.
        if(isEdit){
            populateUserDataForEditProfile();
        }
        else{
            AppEngine.getInstance().googleMapView.setGoogleMapLocationListner(this);
            // If a current location has already been recorded, it is resolved to an address at
            // once instead of waiting for the next location update.
            if(!AppEngine.getInstance().constants.CURRENT_LOCATION.equals("")) {
                registrationPresenter.getDefaultLocation(AppEngine.getInstance().constants.CURRENT_LOCATION);
            }
        }
    }

    /**
     * Rebuilds the model from the "u_" preference keys written by OnEditProfileSuccess, rebinds
     * it, and syncs the views that data binding does not set. Profile type is normalised to "I" or
     * "C" and gender to "M" or "F": any stored value other than "I" becomes "C", and any other
     * than "M" becomes "F". For example, a stored type of "X" is shown as company.
     */
    private void populateUserDataForEditProfile() {
        Glide.with(this)
                .load(AppEngine.getInstance().sharedPrefUtils.getPref("u_picture", this))
                .into(showProfilePicture);

        String userType = AppEngine.getInstance().sharedPrefUtils.getPref("u_profile_type", this);
        String mUserType = "C";
        if (userType.equals("I"))
            mUserType = "I";
        String userName = AppEngine.getInstance().sharedPrefUtils.getPref("u_name", this);
        String userEMail = AppEngine.getInstance().sharedPrefUtils.getPref("u_email", this);
        String gender = AppEngine.getInstance().sharedPrefUtils.getPref("u_gender", this);
        String mGender = "F";
        if (gender.equals("M"))
            mGender = "M";

        String mobileNo = AppEngine.getInstance().sharedPrefUtils.getPref("u_mobile_no", this);
        String birthDate = AppEngine.getInstance().sharedPrefUtils.getPref("u_birthdate", this);
        String drivingLicenseNo = AppEngine.getInstance().sharedPrefUtils.getPref("u_driving_license_no", this);
        String licenseRenewDate = AppEngine.getInstance().sharedPrefUtils.getPref("u_license_renew_date", this);
        String passportNo = AppEngine.getInstance().sharedPrefUtils.getPref("u_passport_no", this);
        String passportRenewDate = AppEngine.getInstance().sharedPrefUtils.getPref("u_passport_renew_date", this);
        String workPermitNumber = AppEngine.getInstance().sharedPrefUtils.getPref("u_work_permit_no", this);
        // The key "u_area_of_interes" must match the key used when saving in OnEditProfileSuccess.
        String areaOfInterest = AppEngine.getInstance().sharedPrefUtils.getPref("u_area_of_interes", this);
        String userAddress = AppEngine.getInstance().sharedPrefUtils.getPref("u_address", this);
        int userNationality = AppEngine.getInstance().sharedPrefUtils.getIntPref("u_nationality", this);
        String nationalityString = AppEngine.getInstance().sharedPrefUtils.getPref("u_nationality_str", this);
        int userId = AppEngine.getInstance().sharedPrefUtils.getIntPref("u_id", this);

        this.userInfo = new UserInfo(userId, new User(userId,userName,userEMail,"",""),
                mGender,birthDate,mobileNo,userNationality
                ,drivingLicenseNo,licenseRenewDate,passportNo,
                passportRenewDate,workPermitNumber,areaOfInterest,userAddress,
                "",mUserType,"0.0", nationalityString);
        registrationLayoutDriverBinding.setUserInfo(userInfo);
        // The address field is set directly as well as through the model, because setData later
        // reads the field text back into the model.
        defaultLocation.setText(userAddress);
        // Selects position 0 for "M" and position 1 for anything else.
        genderSpinner.setSelection(mGender.equals("M") ? 0 : 1);
        // The radio group is checked from the normalised type, so setData later reads back the
        // same choice unless the user changes it.
        profileType.check(mUserType.equals("I") ? R.id.radioIndividual : R.id.radioCompany);

    }

    @Override
    public void OnRegistrationSuccess(UserInfo userInfo) {
            Timber.d(userInfo.toString());
            finish();
    }

    @Override
    public void OnRegistrationError() {
        Toast.makeText(RegistrationActivity.this, "Please try again!", Toast.LENGTH_SHORT).show();
    }

    /**
     * Overwrites every cached profile key with the values the server returned, so the next edit
     * screen prefills the updated data. The id is stored twice: as a string under "driverId" and
     * as an int under "u_id".
     */
    @Override
    public void OnEditProfileSuccess(UserInfo userInfo) {
        Timber.d(userInfo.toString());

        AppEngine.getInstance().sharedPrefUtils.putPref("driverId", String.valueOf(userInfo.getId()), this);
        AppEngine.getInstance().sharedPrefUtils.putPref("u_id", userInfo.getId(), this);
        AppEngine.getInstance().sharedPrefUtils.putPref("u_name", userInfo.getUser().getName(), this);
        AppEngine.getInstance().sharedPrefUtils.putPref("u_mobile_no", userInfo.getMobileNumber(), this);
        AppEngine.getInstance().sharedPrefUtils.putPref("u_email", userInfo.getUser().getEmail(), this);
        AppEngine.getInstance().sharedPrefUtils.putPref("u_picture", userInfo.getUser().getPicture(), this);
        AppEngine.getInstance().sharedPrefUtils.putPref("u_gender", userInfo.getGender(), this);
        AppEngine.getInstance().sharedPrefUtils.putPref("u_birthdate", userInfo.getBirthDate(), this);
        AppEngine.getInstance().sharedPrefUtils.putPref("u_driving_license_no", userInfo.getDrivingLicenseNo(), this);
        AppEngine.getInstance().sharedPrefUtils.putPref("u_license_renew_date", userInfo.getDrivingLicenseRenewalDate(), this);
        AppEngine.getInstance().sharedPrefUtils.putPref("u_passport_no", userInfo.getPassportNumber(), this);
        AppEngine.getInstance().sharedPrefUtils.putPref("u_passport_renew_date", userInfo.getPassportRenewalDate(), this);
        AppEngine.getInstance().sharedPrefUtils.putPref("u_address", userInfo.getAddress(), this);
        AppEngine.getInstance().sharedPrefUtils.putPref("u_area_of_interes", userInfo.getAreaOfInterest(), this);
        AppEngine.getInstance().sharedPrefUtils.putPref("u_work_permit_no", userInfo.getWorkPermitNumber(), this);
        AppEngine.getInstance().sharedPrefUtils.putPref("u_nationality", userInfo.getNationality().intValue(), this);
        AppEngine.getInstance().sharedPrefUtils.putPref("u_nationality_str", userInfo.getNationalityString(), this);
        AppEngine.getInstance().sharedPrefUtils.putPref("u_profile_type", userInfo.getProfileType(), this);
        AppEngine.getInstance().sharedPrefUtils.putPref("u_company_name", userInfo.getCompanyName(), this);
        AppEngine.getInstance().sharedPrefUtils.putPref("u_rating", userInfo.getRating(), this);
        finish();
    }

    @Override
    public void onEditProfileError() {
        Toast.makeText(RegistrationActivity.this, "Please try again!", Toast.LENGTH_SHORT).show();
    }

    /**
     * Turns view state into model codes just before submission. Profile type is chosen by
     * comparing the checked radio's label with "Individual", and gender by comparing the spinner
     * item with "Male". Any other text yields "C" or "F". The address is copied from the field so
     * manual edits are sent too.
     */
    public void setData(){
        int selectedId = profileType.getCheckedRadioButtonId();
        checkedProfileType = findViewById(selectedId);
        if(checkedProfileType.getText().equals("Individual")){
            userInfo.setProfileType("I");
        }
        else{
            userInfo.setProfileType("C");
        }

        if(genderSpinner.getSelectedItem().equals("Male")){
            userInfo.setGender("M");
        }
        else{
            userInfo.setGender("F");
        }
        userInfo.setAddress(defaultLocation.getText().toString());
    }

    @OnClick(R.id.nationality)
    public void setNationality(){
        // Request code 9090 is matched in onActivityResult, which reads the chosen country from
        // the result extras.
        Intent mIntent = new Intent(RegistrationActivity.this, EditProfilePagesActivity.class);
        // request code for picking the nationality
        startActivityForResult(mIntent, 9090);
    }

    @OnClick(R.id.addProfilePucture)
    public void addProfilePictureClick(){
        // Storage read permission is requested through Dexter before the gallery opens. When
        // granted, an image picker opens with request code 1150. A denial ends the flow with no
        // message. When a rationale would be due, the request simply continues without explaining.
        Dexter.withActivity(this)
                .withPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                .withListener(new PermissionListener() {
                    @Override
                    public void onPermissionGranted(PermissionGrantedResponse response) {
                        Intent pictureActionIntent = new Intent(
                                Intent.ACTION_PICK);
                        pictureActionIntent.setType("image/*");
                        // request code for picking a profile photo
                        startActivityForResult(
                                pictureActionIntent,
                                1150
                        );
                    }

                    @Override
                    public void onPermissionDenied(PermissionDeniedResponse response) {
                        response.isPermanentlyDenied();
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                        token.continuePermissionRequest();
                    }
                }).check();
    }

    @OnClick(R.id.birthDate)
    public void setBirthDate(){
        // The picker receives the field id so it can write the chosen date into that field. The
        // stale validation error is cleared right away.
        new DatePickerClass(this, R.id.birthDate);
        birthDate.setError(null);
    }

    @OnClick(R.id.licenseRenewalDate)
    public void setLicenseRenewalDate(){
        // Same pattern as the birth date, aimed at the licence renewal field.
        new DatePickerClass(this, R.id.licenseRenewalDate);
        licenseRenewalDate.setError(null);
    }

    @OnClick(R.id.passportExpiryDate)
    public void setPassportExpiryDate(){
        // Same pattern as the birth date, aimed at the passport expiry field.
        new DatePickerClass(this, R.id.passportExpiryDate);
        passportExpiryDate.setError(null);
    }

    @OnClick(R.id.TOC)
    public void tocClick() {
        // A RadioButton cannot be unchecked by tapping it, so the state is kept in tocStatus and
        // pushed to the button on every tap. This lets the terms choice switch off again.
        tocStatus = !tocStatus;
        toc.setChecked(tocStatus);
    }

    @OnClick(R.id.tvTOC)
    public void toTermsAndConditions() {
        startActivity(new Intent(this, TermsConditionsActivity.class));
    }

    @OnClick(R.id.goBackBtn)
    public void goBackBtnClick() {
        finish();
    }

    @OnClick(R.id.signInBtn)
    public void setSignInBtnClick(){
        finish();
    }

    @OnClick(R.id.signUpBtn)
    public void registerUser(){
        // Saripaar runs the annotated rules and then calls onValidationSucceeded or
        // onValidationFailed.
        validator.validate();
    }

    @Override
    public void setDefaultLocation(String address) {
        userLocationSet = true;
        defaultLocation.setText(address);
        userInfo.setAddress(defaultLocation.getText().toString());
    }

    @Override
    public void onLocationChanged(Location location) {
        // Coordinates are sent as "lat,lng". For example, latitude 25.2 and longitude 55.3 become
        // "25.2,55.3".
        if(!userLocationSet) {
            registrationPresenter.getDefaultLocation(String.valueOf(location.getLatitude()) + "," + String.valueOf(location.getLongitude()));
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed pickers are ignored, so data is used below only for successful
        // results.
        if(resultCode!= RESULT_OK)
            return;
        // The picked image is decoded through the content resolver only for the preview. The file
        // path from ImageFilePath is what gets uploaded as imageFile.
        if(requestCode == 1150){
            try {
                final Uri imageUri = data.getData();
                String realPath = ImageFilePath.getPath(this, data.getData());
                Timber.d("realPath %s",  realPath);

                assert imageUri != null;
                final InputStream imageStream = getContentResolver().openInputStream(imageUri);
                final Bitmap selectedBitmap = BitmapFactory.decodeStream(imageStream);
                imageStream.close();
                imageFile = new File(realPath);
                if(imageFile!=null){
                    Timber.d("Not null: %s", imageFile.getName());
                }
                showProfilePicture.setImageBitmap(selectedBitmap);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        else if(requestCode == 9090){
            // The country picker returns its id as a string. It is parsed to an int for the model,
            // while the name is only displayed.
            String countryId = data.getStringExtra("countryId");
            String countryName = data.getStringExtra("countryName");
            nationality.setText(countryName);
            userInfo.setNationality(Integer.parseInt(countryId));
            nationality.setError(null);
        }
    }

    @Override
    public void onValidationSucceeded() {
        // Valid fields with mismatched passwords still fail, with the form's own message.
        if(!password.getText().toString().equals(confirmPassword.getText().toString())){
            onValidationFailed(Collections.<ValidationError>emptyList());
            return;
        }
        // setData runs only after every rule has passed, so the model is filled just before it is
        // sent.
        setData();
        // Both modes require the terms toggle. They differ only in which presenter call sends the
        // model and the optional picture.
        if(!isEdit) {
            if(tocStatus) {
                registrationPresenter.registerUser(userInfo, imageFile);
            }
            else{
                Toast.makeText(RegistrationActivity.this, "Please agree with Terms & Conditions!", Toast.LENGTH_SHORT).show();
            }
        }
        else {
            if(tocStatus) {
                registrationPresenter.editUserProfile(userInfo, imageFile);
            }
            else{
                Toast.makeText(RegistrationActivity.this, "Please agree with Terms & Conditions!", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        // Each failed rule's collated message is shown on the EditText it belongs to.
        for (ValidationError error : errors) {
            View view = error.getView();
            String message = error.getCollatedErrorMessage(this);

            // Display error messages
            if (view instanceof EditText) {
                ((EditText) view).setError(message);
            } else {
                ((EditText) view).setError(null);
            }
        }

        // The mismatch check repeats here so that the call from onValidationSucceeded with an
        // empty list still shows this message. It also shows alongside other field errors on a
        // normal failure.
        if(!password.getText().toString().equals(confirmPassword.getText().toString())){
            confirmPassword.setError("Password didn't match!");
        }

    }

    @Override
    public void CountryCallBack(CountryEntity countryEntity) {

    }

    @Override
    protected void attachBaseContext(Context newBase) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(newBase);
        super.attachBaseContext(LocaleHelper.setNewLocale(newBase,
                pref.getString("language_pref", "en")));
    }
}
