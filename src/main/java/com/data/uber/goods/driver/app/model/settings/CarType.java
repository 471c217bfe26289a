/*
 * Pairs an int id with a display name. toString returns only the name, so a list widget that
 * renders these objects shows the names.
 */
package com.data.uber.goods.driver.app.model.settings;

/**
 * A kind of vehicle the driver can register, e.g. "Pickup".
 */
public class CarType {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * The spinner's selected item is matched against the names through this.
     */
    @Override
    public String toString() {
        // A CarType whose name was never filled returns null here.
        return name;
    }
}
