/*
 * Trip-list view contract: it receives a TripItem list on success and a bare call on error.
 */
package com.data.uber.goods.driver.app.view.mytrip;

import com.data.uber.goods.driver.app.model.mytrips.TripItem;

import java.util.List;

public interface MyTripsInterface {

void tripsFetchSuccess(List<TripItem> tripList);
void tripsFetchError();
}
