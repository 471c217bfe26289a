/*
 * Issue submission outcome: success passes the IssueCreateResponse, and error passes nothing.
 */
package com.data.uber.goods.driver.app.view.report;

import com.data.uber.goods.driver.app.model.report.IssueCreateResponse;

public interface ReportIssueSubmitInterface {

    void onSubmitApiError();

    void onSubmitApiSuccess(IssueCreateResponse success);
}
