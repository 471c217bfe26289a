/*
 * Same shape as MyTripsInterface but declared separately: it receives a TripItem list on success
 * and an error call that carries no data.
 */
package com.data.uber.goods.driver.app.view.mytrip;

import com.data.uber.goods.driver.app.model.mytrips.TripItem;

import java.util.List;

public interface MytripsRecurringInterface {

    void tripsFetchSuccess(List<TripItem> tripList);
    void tripsFetchError();
}
