/*
 * Write-only request body. The code is held as an int, so the typed text must be parsed before
 * setCode is called.
 */
package com.data.uber.goods.driver.app.model.authentication;

/**
 * Body of the reset request: the emailed code, the account's email and the new password.
 */
public class ResetPassword {
    private int code;
    private String email;
    private String newPassword;

    public void setCode(int code) {
        this.code = code;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }
}
