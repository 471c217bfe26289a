/*
 * Holds a label and nested entries of the same type, so a menu can nest to any depth. Both fields
 * start null and have no getters.
 */
package com.data.uber.goods.driver.app.activity.report;

import java.util.List;

/**
 * One entry of ReportList's fixed menu, with the entries under it.
 */
public class ReportItem {
    private String item;
    private List<ReportItem> reportItems;

    public void setItem(String item) {
        this.item = item;
    }

    public void setReportItems(List<ReportItem> reportItems) {
        this.reportItems = reportItems;
    }
}
