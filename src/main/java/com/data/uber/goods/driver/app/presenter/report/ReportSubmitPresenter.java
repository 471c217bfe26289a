/*
 * Posts the filled-in issue to the report API and answers the view once per submit: the created
 * issue on a 2xx reply with a body, otherwise the error callback, which also covers transport
 * failures. The request is sent exactly as the caller built it, with nothing added or checked
 * here.
 */
package com.data.uber.goods.driver.app.presenter.report;

import android.content.Context;

import com.data.uber.goods.driver.app.api.ApiClient;
import com.data.uber.goods.driver.app.api.ReportApi;
import com.data.uber.goods.driver.app.model.report.IssueCreateRequest;
import com.data.uber.goods.driver.app.model.report.IssueCreateResponse;
import com.data.uber.goods.driver.app.view.report.ReportIssueSubmitInterface;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sends an issue for ReportIssueSubmitActivity.
 */
public class ReportSubmitPresenter {
    private Context context;
    private ReportIssueSubmitInterface view;

    public ReportSubmitPresenter(Context context, ReportIssueSubmitInterface view) {
        this.context = context;
        this.view = view;
    }

    public void submitIssue(IssueCreateRequest request) {
        ApiClient.create(context, ReportApi.class).createIssue(request).enqueue(new Callback<IssueCreateResponse>() {
            @Override
            public void onResponse(Call<IssueCreateResponse> call, Response<IssueCreateResponse> response) {
                // Error statuses and a missing body reach the same callback as a failed
                // connection, so the view cannot tell these cases apart.
                if (response.isSuccessful() && response.body() != null) {
                    view.onSubmitApiSuccess(response.body());
                } else {
                    view.onSubmitApiError();
                }
            }

            @Override
            public void onFailure(Call<IssueCreateResponse> call, Throwable t) {
                view.onSubmitApiError();
            }
        });
    }
}
