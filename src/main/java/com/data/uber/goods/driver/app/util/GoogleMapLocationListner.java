/*
 * Single-method callback; because only one listener is kept, naming a new one silences the
 * previous one.
 */
package com.data.uber.goods.driver.app.util;

import android.location.Location;

/**
 * Receives the device's location fixes from AppEngine's GoogleMapView, which hands each fix to the
 * one listener last named with setGoogleMapLocationListner.
 */
public interface GoogleMapLocationListner {
    void onLocationChanged(Location location);
}
