/*
 * Callback that passes a selected country as an int id plus a name string.
 */
package com.data.uber.goods.driver.app.view;

public interface CountrySelect {
    void selectCountry(int id, String name);
}
