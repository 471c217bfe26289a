/*
 * Read-only; Gson fills id and name. The id is the value UserInfo.nationality stores.
 */
package com.data.uber.goods.driver.app.model.authentication;

/**
 * One entry of the backend's country list, offered as a nationality.
 */
public class CountryEntity {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
