/*
 * Updates start only through refreshLocManager, when permission is already held, or through
 * requestPermissionCallback, when the user has just granted it. Both go through
 * startLocationUpdates, which first unregisters any earlier registration, so repeated calls from
 * several activities leave a single registration. The constants are written before the listener is
 * called, so a listener that reads them sees the current fix.
 */
package com.data.uber.goods.driver.app.util;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;

import com.data.uber.goods.driver.app.AppEngine;

/**
 * The device's GPS position for the whole app. Once fine location is granted it listens to the
 * LocationManager's GPS provider; each fix is stored in the constants (CURRENT_LATLNG,
 * CURRENT_LOCATION as "lat,lng", ROTATION as the bearing) and then handed to the one listener last
 * named with setGoogleMapLocationListner.
 */
public class GoogleMapView implements LocationListener {

    /** The request code the activities use when they ask for fine location. */
    public static final int LOCATION_PERMISSION_REQUEST = 1;

    private LocationManager locationManager;
    private GoogleMapLocationListner googleMapLocationListner;

    public void setGoogleMapLocationListner(GoogleMapLocationListner listener) {
        googleMapLocationListner = listener;
    }

    /**
     * Forwarded from the activities' onRequestPermissionsResult. Other request codes (such as the
     * dashboard's call permission) are ignored.
     */
    public void requestPermissionCallback(int requestCode, int[] grantResults, Activity activity) {
        // Only grantResults[0] is read; an empty array, as after a cancelled request, starts
        // nothing.
        if (requestCode == LOCATION_PERMISSION_REQUEST && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startLocationUpdates(activity);
        }
    }

    /** (Re)starts the updates when fine location is already granted; otherwise does nothing. */
    public void refreshLocManager(Activity activity) {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            startLocationUpdates(activity);
        }
    }

    @SuppressLint("MissingPermission")
    private void startLocationUpdates(Activity activity) {
        if (locationManager != null) {
            locationManager.removeUpdates(this);
        }
        // The manager is taken from the application context, so the registration does not hold on
        // to the activity that asked.
        locationManager = (LocationManager) activity.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
        // Zero minimum time and distance ask for every GPS fix; only the GPS provider is used, so
        // no network fixes arrive.
        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, this);
    }

    @Override
    public void onLocationChanged(Location location) {
        AppEngine.getInstance().constants.CURRENT_LATLNG = location;
        // Double concatenation does not depend on the locale: 25.2 and 55.3 give "25.2,55.3" with
        // a dot, even in languages that write a decimal comma.
        AppEngine.getInstance().constants.CURRENT_LOCATION = location.getLatitude() + "," + location.getLongitude();
        // getBearing returns 0 when the fix has no bearing, so ROTATION then reads as north.
        AppEngine.getInstance().constants.ROTATION = location.getBearing();
        if (googleMapLocationListner != null) {
            googleMapLocationListner.onLocationChanged(location);
        }
    }

    // Abstract in LocationListener before API 30, so they stay for older devices.
    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }
}
