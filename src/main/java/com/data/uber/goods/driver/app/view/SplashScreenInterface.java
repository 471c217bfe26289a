/*
 * View contract with one method, which takes no arguments and tells the splash view to move on to
 * login.
 */
package com.data.uber.goods.driver.app.view;

public interface SplashScreenInterface {


    void gotoLogin();


}
