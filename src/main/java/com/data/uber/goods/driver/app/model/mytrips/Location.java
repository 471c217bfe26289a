/*
 * Has no getters, so it is only filled and serialized. Both values default to 0.
 */
package com.data.uber.goods.driver.app.model.mytrips;

/**
 * A position in degrees.
 */
public class Location {
    private double latitude;
    private double longitude;

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}
