/*
 * Retrofit declarations for issue reporting. Categories arrive with their topics nested, and a new
 * issue is posted with one topic's id and the details.
 */
package com.data.uber.goods.driver.app.api;

import com.data.uber.goods.driver.app.model.report.IssueCategory;
import com.data.uber.goods.driver.app.model.report.IssueCreateRequest;
import com.data.uber.goods.driver.app.model.report.IssueCreateResponse;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * Issue categories with their topics, and reporting an issue.
 */
public interface ReportApi {

    @GET("api/issue-categories")
    Call<List<IssueCategory>> getIssueCategories();

    /**
     * The response type has no fields, so only the call's success or failure carries information.
     */
    @POST("api/issues")
    Call<IssueCreateResponse> createIssue(@Body IssueCreateRequest request);
}
