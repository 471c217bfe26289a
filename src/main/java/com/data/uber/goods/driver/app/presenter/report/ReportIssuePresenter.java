/*
 * Asks the report API for the issue categories on a background call and answers the view through
 * exactly one of two callbacks. A 2xx reply with a body delivers the list; any other status, an
 * empty body or a transport failure goes to the error callback. Nothing is cached, so every call
 * goes to the network again.
 */
package com.data.uber.goods.driver.app.presenter.report;

import android.content.Context;

import com.data.uber.goods.driver.app.api.ApiClient;
import com.data.uber.goods.driver.app.api.ReportApi;
import com.data.uber.goods.driver.app.model.report.IssueCategory;
import com.data.uber.goods.driver.app.view.report.ReportIssueActivityInterface;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fetches the issue categories, each with its topics, for ReportIssueActivity.
 */
public class ReportIssuePresenter {
    private Context context;
    private ReportIssueActivityInterface view;

    public ReportIssuePresenter(Context context, ReportIssueActivityInterface view) {
        this.context = context;
        this.view = view;
    }

    public void getIssueListAndCategory() {
        ApiClient.create(context, ReportApi.class).getIssueCategories().enqueue(new Callback<List<IssueCategory>>() {
            @Override
            public void onResponse(Call<List<IssueCategory>> call, Response<List<IssueCategory>> response) {
                // A 2xx reply whose body is null still counts as an error, so the view never
                // receives a null list.
                if (response.isSuccessful() && response.body() != null) {
                    view.onIssueListAndCategoryFetched(response.body());
                } else {
                    view.onIssueListAndCategoryFetchError();
                }
            }

            @Override
            public void onFailure(Call<List<IssueCategory>> call, Throwable t) {
                view.onIssueListAndCategoryFetchError();
            }
        });
    }
}
