/*
 * Holds a single RadioButton reference that classes in this package can set and read.
 */
package com.data.uber.goods.driver.app.activity.settings;

import android.widget.RadioButton;

class ViewHolder {

    RadioButton radioButton;


}
