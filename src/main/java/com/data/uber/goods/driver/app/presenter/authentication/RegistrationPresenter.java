/*
 * Sends driver profile data and a reverse-geocoding request, and answers a RegistrationInterface.
 * registerUser and editUserProfile share the same shape: they turn an optional photo into a
 * multipart part, enqueue the call and report success or error. getDefaultLocation asks the maps
 * client for the address at a coordinate and fills it in only when a result exists. Every request
 * is asynchronous and builds a new API client.
 */
package com.data.uber.goods.driver.app.presenter.authentication;

import android.content.Context;

import com.data.uber.goods.driver.app.api.ApiClient;
import com.data.uber.goods.driver.app.api.MapsApi;
import com.data.uber.goods.driver.app.api.RegistrationApi;
import com.data.uber.goods.driver.app.model.authentication.UserInfo;
import com.data.uber.goods.driver.app.view.authentication.RegistrationInterface;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import timber.log.Timber;

/**
 * Sends the registration form or the edited profile, and turns the current position into the
 * default address, answering RegistrationInterface.
 */
public class RegistrationPresenter {
    private final Context context;
    private final RegistrationInterface registrationInterface;

    public RegistrationPresenter(Context context, RegistrationInterface registrationInterface) {
        this.context = context;
        this.registrationInterface = registrationInterface;
    }

    public void registerUser(UserInfo userInfo, File imageFile) {
        // A null imageFile gives a null image part, so a registration without a photo reaches the
        // same call.
        ApiClient.create(context, RegistrationApi.class).register(userInfo, imagePart(imageFile))
                .enqueue(new Callback<UserInfo>() {
                    @Override
                    public void onResponse(Call<UserInfo> call, Response<UserInfo> response) {
                        if (response.isSuccessful() && response.body() != null) {
                            // Success requires a 2xx status and a body; the body is the saved user
                            // as returned.
                            registrationInterface.OnRegistrationSuccess(response.body());
                        } else {
                            registrationInterface.OnRegistrationError();
                        }
                    }

                    @Override
                    public void onFailure(Call<UserInfo> call, Throwable t) {
                        Timber.e(t);
                        // Network failures are logged and reported through the same error callback
                        // as HTTP errors.
                        registrationInterface.OnRegistrationError();
                    }
                });
    }

    public void editUserProfile(UserInfo userInfo, File imageFile) {
        // Same flow as registerUser but against the edit endpoint, with its own success and error
        // callbacks.
        ApiClient.create(context, RegistrationApi.class).editProfile(userInfo, imagePart(imageFile))
                .enqueue(new Callback<UserInfo>() {
                    @Override
                    public void onResponse(Call<UserInfo> call, Response<UserInfo> response) {
                        if (response.isSuccessful() && response.body() != null) {
                            registrationInterface.OnEditProfileSuccess(response.body());
                        } else {
                            registrationInterface.onEditProfileError();
                        }
                    }

                    @Override
                    public void onFailure(Call<UserInfo> call, Throwable t) {
                        // Logged first, then reported to the view, so the cause is kept even
                        // though the view gets no details.
                        Timber.e(t);
                        registrationInterface.onEditProfileError();
                    }
                });
    }

    /**
     * latLng is "latitude,longitude". The first geocoding result's formatted address is handed to
     * the view; no result leaves the field as it is.
     */
    public void getDefaultLocation(String latLng) {
        // Uses the maps client rather than the app's backend client; for example, latLng
        // "24.7,46.6" asks for the address at that point.
        ApiClient.createMaps(context, MapsApi.class).geocode(latLng)
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        JsonObject body = response.body();
                        // An HTTP error, an empty body or a body without "results" all end
                        // silently, leaving the view untouched.
                        if (!response.isSuccessful() || body == null || !body.has("results")) {
                            return;
                        }
                        JsonArray results = body.getAsJsonArray("results");
                        // Only the first result is used; an empty "results" array means nothing is
                        // set.
                        if (results.size() > 0) {
                            registrationInterface.setDefaultLocation(results.get(0).getAsJsonObject()
                                    .get("formatted_address").getAsString());
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        // A failed lookup is only logged; the address field keeps whatever it
                        // already holds.
                        Timber.e(t);
                    }
                });
    }

    /** The photo as the multipart file part "image", or null when none was picked. */
    private MultipartBody.Part imagePart(File imageFile) {
        if (imageFile == null) {
            return null;
        }
        return MultipartBody.Part.createFormData("image", imageFile.getName(),
                RequestBody.create(MediaType.parse("image/*"), imageFile));
    }
}
