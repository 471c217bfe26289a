/*
 * Earnings view contract with two success and error pairs, one for general earnings and one for a
 * date range. Both success calls deliver a MyEarnings.
 */
package com.data.uber.goods.driver.app.view.settings;

import com.data.uber.goods.driver.app.model.settings.MyEarnings;

public interface EarningViewInterface {
    void OnGettingMyEarnings(MyEarnings myEarnings);
    void OnGettingMyEarningsError();
    void OnGettingMyEarningsDateRange(MyEarnings myEarnings);
    void OnGettingMyEarningsDateRangeError();
}
