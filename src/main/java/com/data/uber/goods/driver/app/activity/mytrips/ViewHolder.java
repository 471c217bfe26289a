/*
 * Caches one immediate-trip row's child views so MyTripListAdapter avoids repeated lookups.
 */
package com.data.uber.goods.driver.app.activity.mytrips;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

class ViewHolder {
    TextView name, pickUp, destination, tripId, date, distanceTime, goodType, amount;
    ImageView userImage;
    Button reportIssueButton;
}
