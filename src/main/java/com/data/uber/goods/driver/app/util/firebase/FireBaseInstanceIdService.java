/*
 * onTokenRefresh runs when Firebase issues a new token and sends it using the service itself as
 * the context. The outcome is only logged and never retried, so a failed send waits for the next
 * login or token refresh.
 */
package com.data.uber.goods.driver.app.util.firebase;

import android.content.Context;

import com.data.uber.goods.driver.app.api.ApiClient;
import com.data.uber.goods.driver.app.api.LoginApi;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

import java.util.Collections;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import timber.log.Timber;

/**
 * Sends the device's push token to the backend for the signed-in driver, after a login and
 * whenever Firebase refreshes the token.
 */
public class FireBaseInstanceIdService extends FirebaseInstanceIdService {

    @Override
    public void onTokenRefresh() {
        registerFcmToken(this);
    }

    public void registerFcmToken(Context context) {
        // The current token is read at send time and sent as a one-entry map, {"token": token}.
        String token = FirebaseInstanceId.getInstance().getToken();
        ApiClient.create(context, LoginApi.class)
                .registerPushToken(Collections.singletonMap("token", token))
                .enqueue(new Callback<Void>() {
                    @Override
                    public void onResponse(Call<Void> call, Response<Void> response) {
                        // Only whether the status was 2xx is logged.
                        Timber.d("push token registered: %s", response.isSuccessful());
                    }

                    @Override
                    public void onFailure(Call<Void> call, Throwable t) {
                        Timber.e(t);
                    }
                });
    }
}
