/*
 * Write-only body for createIssue. topic is one topic's id, and the two fields start as 0 and
 * null.
 */
package com.data.uber.goods.driver.app.model.report;

/**
 * The issue the driver sends: a topic id and the typed details.
 */
public class IssueCreateRequest {
    private int topic;
    private String details;

    public void setTopic(int topic) {
        this.topic = topic;
    }

    public void setDetails(String details) {
        this.details = details;
    }
}
