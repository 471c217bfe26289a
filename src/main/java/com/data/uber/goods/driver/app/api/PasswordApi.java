/*
 * Retrofit declarations for the two password recovery steps. The reset step sends the emailed code
 * as a number, with the same email as the first step.
 */
package com.data.uber.goods.driver.app.api;

import com.data.uber.goods.driver.app.model.authentication.ForgetPassword;
import com.data.uber.goods.driver.app.model.authentication.ResetPassword;
import com.data.uber.goods.driver.app.model.authentication.ResetPasswordRespose;
import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Password recovery: mail a reset code to the email, then set a new password with that code.
 */
public interface PasswordApi {
    /**
     * The answer is left as raw JSON for the caller.
     */
    @POST("api/password/forgot")
    Call<JsonObject> forgetPassword(@Body ForgetPassword forgetPassword);

    @POST("api/password/reset")
    Call<ResetPasswordRespose> resetPassword(@Body ResetPassword resetPassword);
}
