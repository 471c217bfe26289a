/*
 * Every method looks up the default preferences for the given context, so any context of the app
 * reaches the same store. Reads return "", 0 or false for a missing key, so an absent value cannot
 * be told from a stored empty one. Writes use apply: a value is visible to reads at once and
 * reaches disk in the background.
 */
package com.data.uber.goods.driver.app.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.data.uber.goods.driver.app.model.authentication.UserInfo;

/**
 * Reads and writes the app's values in the default shared preferences, the same store the
 * "language_pref" setting lives in.
 */
public class SharedPrefUtils {

    private SharedPreferences prefs(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    public String getPref(String key, Context context) {
        return prefs(context).getString(key, "");
    }

    public int getIntPref(String key, Context context) {
        // Reading a key that was stored with another type throws ClassCastException, so each key
        // must be read with the getter that matches the putPref overload it was written with.
        return prefs(context).getInt(key, 0);
    }

    public boolean getBooleanPref(String key, Context context) {
        return prefs(context).getBoolean(key, false);
    }

    public void putPref(String key, String value, Context context) {
        prefs(context).edit().putString(key, value).apply();
    }

    public void putPref(String key, int value, Context context) {
        prefs(context).edit().putInt(key, value).apply();
    }

    public void putPref(String key, boolean value, Context context) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    public void clearPref(String key, Context context) {
        // Removing a key that is absent changes nothing.
        prefs(context).edit().remove(key).apply();
    }

    /**
     * Stores a fetched driver profile under the keys the settings and edit-profile screens read
     * (the same keys RegistrationActivity.OnEditProfileSuccess writes).
     */
    public void saveProfile(UserInfo userInfo, Context context) {
        // The same id is stored twice: as text under driverId, and under u_id with whatever type
        // getId returns.
        putPref("driverId", String.valueOf(userInfo.getId()), context);
        putPref("u_id", userInfo.getId(), context);
        // Name, email and picture come from getUser(); every other field comes from the profile
        // object itself.
        putPref("u_name", userInfo.getUser().getName(), context);
        putPref("u_mobile_no", userInfo.getMobileNumber(), context);
        putPref("u_email", userInfo.getUser().getEmail(), context);
        putPref("u_picture", userInfo.getUser().getPicture(), context);
        putPref("u_gender", userInfo.getGender(), context);
        putPref("u_birthdate", userInfo.getBirthDate(), context);
        putPref("u_driving_license_no", userInfo.getDrivingLicenseNo(), context);
        putPref("u_license_renew_date", userInfo.getDrivingLicenseRenewalDate(), context);
        putPref("u_passport_no", userInfo.getPassportNumber(), context);
        putPref("u_passport_renew_date", userInfo.getPassportRenewalDate(), context);
        putPref("u_address", userInfo.getAddress(), context);
        putPref("u_area_of_interes", userInfo.getAreaOfInterest(), context);
        putPref("u_work_permit_no", userInfo.getWorkPermitNumber(), context);
        // Nationality is stored as an int through intValue, so it must be read with getIntPref,
        // while its display text goes under u_nationality_str.
        putPref("u_nationality", userInfo.getNationality().intValue(), context);
        putPref("u_nationality_str", userInfo.getNationalityString(), context);
        putPref("u_profile_type", userInfo.getProfileType(), context);
        putPref("u_company_name", userInfo.getCompanyName(), context);
        putPref("u_rating", userInfo.getRating(), context);
    }
}
