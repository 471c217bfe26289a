/*
 * Read-only customer that Gson fills. Name and picture come from the nested User, and rating stays
 * text.
 */
package com.data.uber.goods.driver.app.model.mytrips;

import com.data.uber.goods.driver.app.model.authentication.User;

/**
 * A customer as the backend sends it; rating is text such as "4.5".
 */
public class CustomerProfile {
    private User user;
    private String rating;
    private String mobileNumber;

    public User getUser() {
        return user;
    }

    public String getRating() {
        return rating;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }
}
