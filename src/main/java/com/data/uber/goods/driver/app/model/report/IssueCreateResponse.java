package com.data.uber.goods.driver.app.model.report;

/**
 * Has no fields, so the content of the response body is ignored.
 */
public class IssueCreateResponse {
}
