/*
 * Request body for trip actions. The accept flag is fixed at construction, and location stays null
 * unless setLocation is called.
 */
package com.data.uber.goods.driver.app.model.mytrips;

/**
 * Body of a trip action: accept is false only when the driver rejects a request; location is the
 * driver's position as a JSON Location.
 */
public class AcceptTrip {
    private boolean accept;
    private String location;

    public AcceptTrip(boolean accept) {
        this.accept = accept;
    }

    public void setLocation(String location) {
        this.location = location;
    }
}
