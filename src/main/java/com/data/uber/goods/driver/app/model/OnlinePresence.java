/*
 * Single-flag body. toString prints only the flag.
 */
package com.data.uber.goods.driver.app.model;

/**
 * The driver's online flag, as sent to and confirmed by the backend.
 */
public class OnlinePresence {
    public boolean online;

    @Override
    public String toString() {
        return "OnlinePresence{online=" + online + "}";
    }
}
