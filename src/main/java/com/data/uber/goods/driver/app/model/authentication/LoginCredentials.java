/*
 * Mutable pair that serializes as {"username", "password"}. The no-argument constructor leaves
 * both null for the setters to fill.
 */
package com.data.uber.goods.driver.app.model.authentication;

/**
 * What the login form sends: the e-mail address as username, and the password.
 */
public class LoginCredentials {
    private String username;
    private String password;

    public LoginCredentials() {
    }

    public LoginCredentials(String username, String password) {
        this.username = username;
        this.password = password;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
