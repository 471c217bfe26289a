/*
 * Report-issue view contract: it receives the fetched IssueCategory list, or an error call with no
 * data when fetching fails.
 */
package com.data.uber.goods.driver.app.view.report;

import com.data.uber.goods.driver.app.model.report.IssueCategory;

import java.util.List;

public interface ReportIssueActivityInterface {

    void onIssueListAndCategoryFetched(List<IssueCategory> issueCategoryList);

    void onIssueListAndCategoryFetchError();


}
