/*
 * Dashboard view contract covering online presence, trip steps from acceptance to the end of the
 * trip, direction data and user and customer details. The error calls and trip-step calls carry no
 * data, while the update calls pass their model objects or nested lists of string maps.
 */
package com.data.uber.goods.driver.app.view.dashboard;

import com.data.uber.goods.driver.app.model.OnlinePresence;
import com.data.uber.goods.driver.app.model.authentication.UserInfo;
import com.data.uber.goods.driver.app.model.mytrips.CustomerProfile;

import java.util.HashMap;
import java.util.List;

public interface DashboardInterface {
 void onOnlinePresenceChanged(OnlinePresence onlinePresence);
 void onOnlinePresenceChangedError();
 void acceptRequest();
 void onTheWay();

 void setDirection(List<List<HashMap<String, String>>> result);
 void setUserDetails(UserInfo userInfo);
 void setRating();
 void startTrip();//Pick Customer
 void endTrip();//Reach Drop Location
 void rejectTripAnyState();
 void getCustomerProfile(CustomerProfile success);
}
