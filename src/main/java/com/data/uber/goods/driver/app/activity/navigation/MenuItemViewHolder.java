package com.data.uber.goods.driver.app.activity.navigation;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

/**
 * view holder of menu view - holds reference to all view
 */
class MenuItemViewHolder  {
    /**
     * One holder is filled per inflated icon row and stored as that row's view tag.
     */
    public ImageView navButtonIcon;
    public Button button;
    public RelativeLayout rlItem;
}
