/*
 * Handles driver sign-in and loading the signed-in driver's profile through LoginApi. driverLogin
 * stores the returned access token in preferences and then tells the view to continue.
 * getDriverProfile saves the fetched profile to preferences before showing it. Every failure,
 * whether an HTTP error, an empty body or a network error, is reported through the view's
 * loginError.
 */
package com.data.uber.goods.driver.app.presenter.authentication;

import android.content.Context;

import com.data.uber.goods.driver.app.AppEngine;
import com.data.uber.goods.driver.app.api.ApiClient;
import com.data.uber.goods.driver.app.api.LoginApi;
import com.data.uber.goods.driver.app.model.authentication.AccessToken;
import com.data.uber.goods.driver.app.model.authentication.LoginCredentials;
import com.data.uber.goods.driver.app.model.authentication.UserInfo;
import com.data.uber.goods.driver.app.view.authentication.LoginIterface;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import timber.log.Timber;

/**
 * Logs the driver in and loads the profile of the saved session.
 */
public class LoginPresenter {
    private final Context context;
    private final LoginIterface view;

    public LoginPresenter(Context context, LoginIterface view) {
        this.context = context;
        this.view = view;
    }

    /**
     * On success the access token is saved under constants.OAUTH_ACCESS_TOKEN before
     * loginAPI() is called.
     */
    public void driverLogin(String email, String password) {
        // Email and password are wrapped into LoginCredentials and sent asynchronously; the method
        // returns at once.
        ApiClient.create(context, LoginApi.class).login(new LoginCredentials(email, password))
                .enqueue(new Callback<AccessToken>() {
                    @Override
                    public void onResponse(Call<AccessToken> call, Response<AccessToken> response) {
                        if (response.isSuccessful() && response.body() != null) {
                            // The token must be stored first. Swapping this with loginAPI would
                            // let the next step run while preferences still hold no token.
                            AppEngine.getInstance().sharedPrefUtils.putPref(
                                    AppEngine.getInstance().constants.OAUTH_ACCESS_TOKEN,
                                    response.body().getAccessToken(), context);
                            view.loginAPI();
                        } else {
                            // A rejected login, such as a wrong password, and an empty body both
                            // end here, the same as a network failure.
                            view.loginError();
                        }
                    }

                    @Override
                    public void onFailure(Call<AccessToken> call, Throwable t) {
                        Timber.e(t);
                        view.loginError();
                    }
                });
    }

    /**
     * Fetches the profile with the saved token and stores it in preferences before handing it
     * to the view.
     */
    public void getDriverProfile() {
        // This sends no token itself. It is expected to run once a token has been saved, for
        // example after driverLogin succeeds.
        ApiClient.create(context, LoginApi.class).profile().enqueue(new Callback<UserInfo>() {
            @Override
            public void onResponse(Call<UserInfo> call, Response<UserInfo> response) {
                if (response.isSuccessful() && response.body() != null) {
                    // The profile is saved before the view is told, so anything the view reads
                    // from preferences already has it.
                    AppEngine.getInstance().sharedPrefUtils.saveProfile(response.body(), context);
                    view.userProfile(response.body());
                } else {
                    // A failed profile load is also reported as loginError; the view has no
                    // separate callback for it.
                    view.loginError();
                }
            }

            @Override
            public void onFailure(Call<UserInfo> call, Throwable t) {
                Timber.e(t);
                view.loginError();
            }
        });
    }
}
