/*
 * Holds the views of one issue-category row: the title button, the arrow icon, the clickable row
 * and the container for its topic rows.
 */
package com.data.uber.goods.driver.app.activity.report;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

/**
 * store menu view on holding
 */
class MenuItemViewHolder {

    public ImageView navButtonIcon;
    public Button button;
    public RelativeLayout rlItem;
    public LinearLayout subMenu;

}
