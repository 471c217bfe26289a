/*
 * Registration and profile-edit view contract: the success calls carry a UserInfo, the error calls
 * carry nothing, and setDefaultLocation passes an address string.
 */
package com.data.uber.goods.driver.app.view.authentication;

import com.data.uber.goods.driver.app.model.authentication.UserInfo;

public interface RegistrationInterface {

void OnRegistrationSuccess(UserInfo userInfo);
void OnRegistrationError();
void onEditProfileError();
void setDefaultLocation(String address);
void OnEditProfileSuccess(UserInfo success);
}
