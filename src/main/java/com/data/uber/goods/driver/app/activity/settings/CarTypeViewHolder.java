/*
 * Caches a car-type row's text view for reuse with recycled rows.
 */
package com.data.uber.goods.driver.app.activity.settings;

import android.widget.TextView;

class CarTypeViewHolder {
    TextView itemText;
}
