/*
 * The single email field stays null unless setEmail is called.
 */
package com.data.uber.goods.driver.app.model.authentication;

/**
 * Body of the forgot-password request: the email the reset code is sent to.
 */
public class ForgetPassword {
    private String email;

    public void setEmail(String email) {
        this.email = email;
    }
}
