/*
 * Outcome callback for forgotten-password requests: success or error, and neither one carries any
 * data.
 */
package com.data.uber.goods.driver.app.view.authentication;

public interface ForgetPasswordCallback {

    void success();

    void error();
}
