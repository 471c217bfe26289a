/*
 * Carries earnings figures as public string fields with no getters or parsing. Any arithmetic on
 * them needs the caller to convert the text first.
 */
package com.data.uber.goods.driver.app.model.settings;

/**
 * The driver's earnings over all time or a date range, as the backend computes them from the
 * finished trips. Amounts come as text with two decimals, e.g. "150.00".
 */
public class MyEarnings {
    public String totalEarning;
    public String cash;
    public String card;
    public String commission;
    /**
     * The total less the commission.
     */
    public String earning;
    /**
     * What the driver is still owed: the earning less the cash already collected.
     */
    public String receivable;

    @Override
    public String toString() {
        // Prints every field by name; a missing value appears as "null".
        return "MyEarnings{totalEarning=" + totalEarning + ", cash=" + cash + ", card=" + card
                + ", commission=" + commission + ", earning=" + earning + ", receivable=" + receivable + "}";
    }
}
