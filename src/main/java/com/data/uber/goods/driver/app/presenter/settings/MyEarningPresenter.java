/*
 * Two independent fetches share this presenter, the overall earnings and the earnings for a range,
 * each with its own success and error callback on the view, so a screen can run both and tell the
 * answers apart. Both follow one rule: a 2xx reply with a body goes to the success callback,
 * anything else, including a failed connection, to the matching error callback. Calls are neither
 * cancelled nor ordered, so overlapping range requests may answer in any order.
 */
package com.data.uber.goods.driver.app.presenter.settings;

import android.content.Context;

import com.data.uber.goods.driver.app.api.ApiClient;
import com.data.uber.goods.driver.app.api.SettingsApi;
import com.data.uber.goods.driver.app.model.settings.MyEarnings;
import com.data.uber.goods.driver.app.view.settings.EarningViewInterface;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fetches the driver's earnings, overall or for a date range.
 */
public class MyEarningPresenter {
    private Context context;
    private EarningViewInterface earningViewInterface;

    public MyEarningPresenter(Context context, EarningViewInterface earningViewInterface) {
        this.context = context;
        this.earningViewInterface = earningViewInterface;
    }

    public void getMyEarnings() {
        ApiClient.create(context, SettingsApi.class).myEarnings().enqueue(new Callback<MyEarnings>() {
            @Override
            public void onResponse(Call<MyEarnings> call, Response<MyEarnings> response) {
                if (response.isSuccessful() && response.body() != null) {
                    earningViewInterface.OnGettingMyEarnings(response.body());
                } else {
                    earningViewInterface.OnGettingMyEarningsError();
                }
            }

            @Override
            public void onFailure(Call<MyEarnings> call, Throwable t) {
                earningViewInterface.OnGettingMyEarningsError();
            }
        });
    }

    /**
     * Dates as "yyyy-MM-dd"; both days are included.
     */
    public void getMyEarningsDateRange(String startDate, String endDate) {
        // Both strings reach the API untouched; nothing here checks their format or that the start
        // comes before the end, which is left to the caller, such as a field filled by
        // DatePickerClass.
        ApiClient.create(context, SettingsApi.class).myEarningsDateRange(startDate, endDate).enqueue(new Callback<MyEarnings>() {
            @Override
            public void onResponse(Call<MyEarnings> call, Response<MyEarnings> response) {
                if (response.isSuccessful() && response.body() != null) {
                    earningViewInterface.OnGettingMyEarningsDateRange(response.body());
                } else {
                    earningViewInterface.OnGettingMyEarningsDateRangeError();
                }
            }

            @Override
            public void onFailure(Call<MyEarnings> call, Throwable t) {
                earningViewInterface.OnGettingMyEarningsDateRangeError();
            }
        });
    }
}
