package com.data.uber.goods.driver.app.model.report;

/**
 * The backend's answer to a created issue: the stored issue, of which the app keeps the id.
 */
public class IssueCreateResponse {
    private int id;
}
