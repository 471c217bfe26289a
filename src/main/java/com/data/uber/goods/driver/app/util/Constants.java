/*
 * Reached through AppEngine.getInstance().constants; GoogleMapView rewrites the three location
 * fields on every GPS fix.
 */
package com.data.uber.goods.driver.app.util;

import android.location.Location;

/**
 * Preference keys and the values the screens hand to each other while the app runs.
 */
public class Constants {
    public final String OAUTH_ACCESS_TOKEN = "access_token";
    public boolean loggenIn = false;
    public String forgetEmail = "";
    public int forgetCode;
    public Location CURRENT_LATLNG;
    public String CURRENT_LOCATION = "";
    public float ROTATION;
}
