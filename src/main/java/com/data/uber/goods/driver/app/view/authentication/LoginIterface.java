/*
 * Login view contract: loginAPI takes no data, userProfile delivers a UserInfo, and loginError
 * reports a failure without details.
 */
package com.data.uber.goods.driver.app.view.authentication;

import com.data.uber.goods.driver.app.model.authentication.UserInfo;

public interface LoginIterface {


    void loginAPI();

    void userProfile(UserInfo userInfo);

    void loginError();


}
