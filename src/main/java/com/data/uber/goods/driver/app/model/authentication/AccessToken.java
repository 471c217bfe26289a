/*
 * Gson fills accessToken from the login response; there is no setter.
 */
package com.data.uber.goods.driver.app.model.authentication;

/**
 * The backend's answer to a successful login.
 */
public class AccessToken {
    private String accessToken;

    public String getAccessToken() {
        return accessToken;
    }
}
