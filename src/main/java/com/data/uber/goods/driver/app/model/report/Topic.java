/*
 * Holds one report topic as received: a text id plus name and name_ar. It has no setters, so its
 * values are only read back through the getters.
 */
package com.data.uber.goods.driver.app.model.report;

/**
 * One issue topic under a category. The id is kept as text because it travels in the "topic"
 * intent extra, which ReportIssueSubmitActivity reads with getString.
 */
public class Topic {
    private String id;
    private String name;
    private String name_ar;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getName_ar() {
        return name_ar;
    }
}
