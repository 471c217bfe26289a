/*
 * Both writes are multipart and answer the stored profile as UserInfo. register and editProfile
 * take the same parts and differ only in path. getCountries supplies the ids that
 * UserInfo.nationality holds.
 */
package com.data.uber.goods.driver.app.api;

import com.data.uber.goods.driver.app.model.authentication.CountryEntity;
import com.data.uber.goods.driver.app.model.authentication.UserInfo;

import java.util.List;

import okhttp3.MultipartBody;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * Driver registration, profile editing and the nationality list. The profile goes as a JSON part
 * "profile"; the picked photo, when there is one, as the file part "image" (a null part is left
 * out).
 */
public interface RegistrationApi {
    @Multipart
    @POST("api/drivers/register")
    Call<UserInfo> register(@Part("profile") UserInfo userInfo, @Part MultipartBody.Part image);

    @Multipart
    @POST("api/drivers/profile")
    Call<UserInfo> editProfile(@Part("profile") UserInfo userInfo, @Part MultipartBody.Part image);

    @GET("api/countries")
    Call<List<CountryEntity>> getCountries();
}
