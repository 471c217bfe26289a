/*
 * Plain holder for the layout, button and icon views of one sub-menu row.
 */
package com.data.uber.goods.driver.app.activity.report;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

class SubMenuItemViewHolder {
    public RelativeLayout rlItem;
    public Button button;
    public ImageView navButtonIcon;
}
