/*
 * Fetches the country list for a nationality picker and passes it to a SelectCountryInterface.
 * getCountries starts one asynchronous request each time it is called, and the view is updated
 * only when a usable answer comes back. Errors never reach the view; they are only logged.
 */
package com.data.uber.goods.driver.app.presenter.authentication;

import android.content.Context;

import com.data.uber.goods.driver.app.api.ApiClient;
import com.data.uber.goods.driver.app.api.RegistrationApi;
import com.data.uber.goods.driver.app.model.authentication.CountryEntity;
import com.data.uber.goods.driver.app.view.SelectCountryInterface;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import timber.log.Timber;

/**
 * Loads the countries offered as nationalities and hands them to the picker.
 */
public class CountryPresenter {
    private final Context context;
    private final SelectCountryInterface selectCountryInterface;

    public CountryPresenter(Context context, SelectCountryInterface selectCountryInterface) {
        this.context = context;
        this.selectCountryInterface = selectCountryInterface;
    }

    /**
     * Builds a fresh RegistrationApi client on every call and enqueues the request. The method
     * returns before any result arrives, and the callback runs later.
     */
    public void getCountries() {
        ApiClient.create(context, RegistrationApi.class).getCountries()
                .enqueue(new Callback<List<CountryEntity>>() {
                    @Override
                    public void onResponse(Call<List<CountryEntity>> call, Response<List<CountryEntity>> response) {
                        // The view contract has no error callback: a failed load leaves the list
                        // empty.
                        if (response.isSuccessful() && response.body() != null) {
                            // The body is handed over as received, so an empty list still reaches
                            // the view and shows no rows.
                            selectCountryInterface.setCountryListOnView(response.body());
                        } else {
                            // A non-2xx answer or a missing body is logged with its status code,
                            // e.g. "countries: HTTP 500", and the view is left untouched.
                            Timber.e("countries: HTTP %d", response.code());
                        }
                    }

                    @Override
                    public void onFailure(Call<List<CountryEntity>> call, Throwable t) {
                        // Network or parsing failures are logged only, so the picker stays as it
                        // was.
                        Timber.e(t);
                    }
                });
    }
}
