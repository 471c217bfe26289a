/*
 * Builds a fixed two-level menu of report topics: three top-level ReportItem entries, each holding
 * its own list of child ReportItem topics, with a new set of objects built on every call.
 */
package com.data.uber.goods.driver.app.activity.report;

import java.util.ArrayList;
import java.util.List;

public class ReportList {

    public List<ReportItem> getList() {
        // reportItems collects the top-level menus in display order: On a Trip, Payment, then
        // Account.
        List<ReportItem> reportItems = new ArrayList<>();
        // items holds the four trip topics; the On a Trip menu keeps this list itself, while
        // Payment gets a copy of it below.
        List<ReportItem> items = new ArrayList<>();
        ReportItem menuItem1 = new ReportItem();
        ReportItem itemA1 = new ReportItem();
        menuItem1.setItem("On a Trip");
        itemA1.setItem("Cant Change My Number");
        items.add(itemA1);
        ReportItem itemA2 = new ReportItem();
        itemA2.setItem("Cant Change My Time");
        items.add(itemA2);
        ReportItem itemA3 = new ReportItem();
        itemA3.setItem("Cant Change My Name");
        items.add(itemA3);
        ReportItem itemA4 = new ReportItem();
        itemA4.setItem("Cant Change My car info");
        items.add(itemA4);
        menuItem1.setReportItems(items);
        reportItems.add(menuItem1);

        ReportItem menuItem2 = new ReportItem();
        menuItem2.setItem("Payment");
        // Payment lists the trip topics in a list of its own.
        menuItem2.setReportItems(new ArrayList<>(items));
        reportItems.add(menuItem2);

        ReportItem menuItem3 = new ReportItem();
        menuItem3.setItem("Account");
        ReportItem itemA5 = new ReportItem();
        itemA5.setItem("Account problem");
        // Account gets its own list with a single child topic.
        List<ReportItem> accountItems = new ArrayList<>();
        accountItems.add(itemA5);
        menuItem3.setReportItems(accountItems);
        reportItems.add(menuItem3);

        return reportItems;
    }
}
