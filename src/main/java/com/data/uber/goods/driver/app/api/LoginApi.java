/*
 * Retrofit declarations for sign-in. login answers the token that ApiClient.create later reads
 * from preferences. profile and registerPushToken depend on that header, so they need a client
 * created after the token is stored.
 */
package com.data.uber.goods.driver.app.api;

import com.data.uber.goods.driver.app.model.authentication.AccessToken;
import com.data.uber.goods.driver.app.model.authentication.LoginCredentials;
import com.data.uber.goods.driver.app.model.authentication.UserInfo;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * Login, the signed-in driver's profile and the driver's push token.
 */
public interface LoginApi {
    /**
     * The credentials go as the JSON fields username and password.
     */
    @POST("api/login")
    Call<AccessToken> login(@Body LoginCredentials credentials);

    /** The driver the Authorization header's token belongs to. */
    @GET("api/profile")
    Call<UserInfo> profile();

    /** Body: {"token": push token}, stored for the driver of the Authorization header. */
    @POST("api/push-token")
    Call<Void> registerPushToken(@Body Map<String, String> body);
}
