package com.data.uber.goods.driver.app.activity.report;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the fixed menu of report topics; each top-level item holds its own sub-item list.
 */
public class ReportList {

    public List<ReportItem> getList() {
        List<ReportItem> reportItems = new ArrayList<>();
        // One list instance is shared by all three menus, so anything added to it later appears
        // under every menu.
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
        menuItem2.setReportItems(items);
        reportItems.add(menuItem2);

        ReportItem menuItem3 = new ReportItem();
        menuItem3.setItem("Account");
        ReportItem itemA5 = new ReportItem();
        itemA5.setItem("Account problem");
        // Because the list is shared, this item also shows under "On a Trip" and "Payment", giving
        // each menu five entries.
        items.add(itemA5);
        menuItem3.setReportItems(items);
        reportItems.add(menuItem3);

        return reportItems;
    }
}
