/*
 * Account fields nested in UserInfo and CustomerProfile. id and picture are set only through the
 * constructor, and id has no getter at all.
 */
package com.data.uber.goods.driver.app.model.authentication;

/**
 * The account part of a driver's profile. The password is only filled when registering.
 */
public class User {
    private int id;
    private String name;
    private String email;
    private String picture;
    private String password;

    public User(int id, String name, String email, String picture, String password) {
        this.id = id;
        this.name = name;
        this.email = email;
        this.picture = picture;
        this.password = password;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPicture() {
        return picture;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    /**
     * Prints every field except password, so logging a User leaves the password out.
     */
    @Override
    public String toString() {
        return "User{id=" + id + ", name='" + name + "', email='" + email + "', picture='" + picture + "'}";
    }
}
