/*
 * Drives the two steps of password recovery against PasswordApi. Each instance is built for
 * exactly one step: the constructor used decides which callback field is filled. forgetPassword
 * and resetPassword each enqueue a single asynchronous request and report success or error to that
 * step's callback.
 */
package com.data.uber.goods.driver.app.presenter.authentication;

import android.content.Context;

import com.data.uber.goods.driver.app.api.ApiClient;
import com.data.uber.goods.driver.app.api.PasswordApi;
import com.data.uber.goods.driver.app.model.authentication.ForgetPassword;
import com.data.uber.goods.driver.app.model.authentication.ResetPassword;
import com.data.uber.goods.driver.app.model.authentication.ResetPasswordRespose;
import com.data.uber.goods.driver.app.view.authentication.ForgetPasswordCallback;
import com.data.uber.goods.driver.app.view.authentication.ResetPasswordCallback;
import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Password recovery. The email step builds it with a ForgetPasswordCallback and calls
 * forgetPassword; the new-password step builds it with a ResetPasswordCallback and calls
 * resetPassword.
 */
public class ForgetPasswordPresenter {
    /**
     * Only one of the two callback fields is set per instance; the other stays null. Calling the
     * method whose callback is null would throw a NullPointerException when the answer arrives.
     */
    private Context context;
    private ForgetPasswordCallback forgetPasswordCallback;
    private ResetPasswordCallback resetPasswordCallback;

    public ForgetPasswordPresenter(Context context, ForgetPasswordCallback forgetPasswordCallback) {
        this.context = context;
        this.forgetPasswordCallback = forgetPasswordCallback;
    }

    public ForgetPasswordPresenter(Context context, ResetPasswordCallback resetPasswordCallback) {
        this.context = context;
        this.resetPasswordCallback = resetPasswordCallback;
    }

    /** Asks the backend to mail a reset code to the email. */
    public void forgetPassword(ForgetPassword forgetPassword) {
        // A new client is created for each request, and the request body is sent as passed in.
        ApiClient.create(context, PasswordApi.class).forgetPassword(forgetPassword).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // Success needs a 2xx status and a non-null body. The JSON content itself is never
                // read.
                if (response.isSuccessful() && response.body() != null) {
                    forgetPasswordCallback.success();
                } else {
                    // An HTTP error and a network failure both end in error(), so the view cannot
                    // tell them apart.
                    forgetPasswordCallback.error();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                forgetPasswordCallback.error();
            }
        });
    }

    /** Sets the new password when the email and code match. */
    public void resetPassword(ResetPassword resetPassword) {
        // Same pattern as forgetPassword, but the parsed body is passed on to the callback.
        ApiClient.create(context, PasswordApi.class).resetPassword(resetPassword).enqueue(new Callback<ResetPasswordRespose>() {
            @Override
            public void onResponse(Call<ResetPasswordRespose> call, Response<ResetPasswordRespose> response) {
                if (response.isSuccessful() && response.body() != null) {
                    // Only a 2xx answer with a body counts as success, and the callback receives
                    // that body.
                    resetPasswordCallback.success(response.body());
                } else {
                    resetPasswordCallback.error();
                }
            }

            @Override
            public void onFailure(Call<ResetPasswordRespose> call, Throwable t) {
                resetPasswordCallback.error();
            }
        });
    }
}
