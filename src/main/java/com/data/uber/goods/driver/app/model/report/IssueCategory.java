/*
 * Read-only category that Gson fills. name_ar keeps the JSON key's spelling, and topics is null if
 * the response omits it.
 */
package com.data.uber.goods.driver.app.model.report;

import java.util.List;

/**
 * An issue category with its topics, in English and Arabic.
 */
public class IssueCategory {
    private String name;
    private String name_ar;
    private List<Topic> topics;

    public String getName() {
        return name;
    }

    public String getName_ar() {
        return name_ar;
    }

    public List<Topic> getTopics() {
        return topics;
    }
}
