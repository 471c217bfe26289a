/*
 * Reset-password outcome callback: success receives the ResetPasswordRespose, while error receives
 * nothing.
 */
package com.data.uber.goods.driver.app.view.authentication;

import com.data.uber.goods.driver.app.model.authentication.ResetPasswordRespose;

public interface ResetPasswordCallback {

    void success(ResetPasswordRespose resetPasswordRespose);

    void error();

}
