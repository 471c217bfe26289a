package com.data.uber.goods.driver.app.activity.navigation;

import android.widget.Button;
import android.widget.RelativeLayout;

/**
 * view holder of menu view - holds reference to all view
 */
class MenuItemViewHolderNoIcon {
    /**
     * This is the same as the icon holder, but for rows inflated without an icon view.
     */
    public Button button;
    public RelativeLayout rlItem;
}
