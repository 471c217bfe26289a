/*
 * Callback that delivers a chosen country as a whole CountryEntity rather than as a separate id
 * and name.
 */
package com.data.uber.goods.driver.app.view;

import com.data.uber.goods.driver.app.model.authentication.CountryEntity;

public interface SelectCountryCallBack {

    void CountryCallBack(CountryEntity country);
}
