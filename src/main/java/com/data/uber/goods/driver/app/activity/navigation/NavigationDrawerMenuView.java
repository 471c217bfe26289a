/*
 * Builds the navigation drawer's menu rows from the list that AppEngine's menuItemList returns and
 * wires each row's click to an action. Each entry's layout type picks the row: 1 is an icon row
 * that starts an activity, 2 is a text row that starts an activity or runs the entry's click
 * listener, and 3 is a divider bar with no click handling. Clicks look the entry up again by its
 * index at the time of the tap and then close the drawer.
 */
package com.data.uber.goods.driver.app.activity.navigation;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.data.uber.goods.driver.app.AppEngine;
import com.data.uber.goods.driver.app.R;

/**
 * Set menu view in nav bar
 */

public class NavigationDrawerMenuView {

    /**
     * Appends one row per menu entry to menuItemWrapper, after any children it already has. context
     * supplies the inflater, the resources and the context that starts activities; activity is
     * only passed on to getMenuList.
     */
    public void setView(final Activity activity, final Context context, LinearLayout menuItemWrapper, final DrawerLayout drawerLayout) {

        // One inflater from the given context serves every row built in the loop.
        LayoutInflater inflater = LayoutInflater.from(context);

        /**
         * set all menu view along with click listener
         */
        for (int i = 0; i < AppEngine.getInstance().menuItemList.getMenuList(context, activity).size(); i++) {
            // Only the branch matching the layout type assigns this view.
            View newView = null;
            if (AppEngine.getInstance().menuItemList.getMenuList(context, activity).get(i).getLayoutType() == 1) {
                // attachToRoot is false, so the wrapper's layout params apply but the view is not
                // added until the addView at the end of the loop body.
                newView = inflater.inflate(R.layout.activity_main_navigation_menu_item, menuItemWrapper, false);
                MenuItemViewHolder holder = new MenuItemViewHolder();
                holder.rlItem = newView.findViewById(R.id.rlItem);
                holder.button = newView.findViewById(R.id.navMenuButton);
                holder.navButtonIcon = newView.findViewById(R.id.navButtonIcon);
                newView.setTag(holder);
                holder.button.setText(AppEngine.getInstance().menuItemList.getMenuList(context, activity).get(i).getTitle());
                // The icon comes from the entry's resource id through ResourcesCompat with a null
                // theme.
                Drawable d = ResourcesCompat.getDrawable(context.getResources(), AppEngine.getInstance().menuItemList.getMenuList(context, activity).get(i).getImageResId(), null);
                double w = d.getIntrinsicWidth();
                double h = d.getIntrinsicHeight();
                // The bounds are 60% of the intrinsic size, truncated by the int cast; a 100×80
                // drawable gets bounds of 60×48.
                d.setBounds(0,0,(int)(w * .6),(int)(h * .6));
                holder.navButtonIcon.setImageDrawable(d);
                // This is a final copy of the loop index, so the listener can capture which entry
                // it belongs to.
                final int position = i;
                holder.rlItem.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        // Icon rows always start the entry's activity class and have no fallback
                        // to a click listener.
                        AppEngine.getInstance().androidIntent.startActivity(context, AppEngine.getInstance().menuItemList.getMenuList(context, activity).get(position).getActivityClass());
                        // The drawer closes after the action, so the user returns to the
                        // underlying screen.
                        drawerLayout.closeDrawers();
                    }
                });
            } else if (AppEngine.getInstance().menuItemList.getMenuList(context, activity ).get(i). getLayoutType() == 2) {
                // This is the text-only row layout, bound through a holder with no icon field.
                newView = inflater.inflate(R.layout.avtivity_main_navigation_menu_item_no_icon, menuItemWrapper, false);
                MenuItemViewHolderNoIcon holder = new MenuItemViewHolderNoIcon();
                holder.rlItem = newView.findViewById(R.id.rlItem);
                holder.button = newView.findViewById(R.id.navMenuButton);
                newView.setTag(holder);
                holder.button.setText(AppEngine.getInstance().menuItemList.getMenuList(context, activity ).get(i).getTitle());
                final int position = i;
                holder.rlItem.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        /**
                         * check whether to open some activity or to call some function on click
                         */
                        if( AppEngine.getInstance().menuItemList.getMenuList(context, activity ).get(position).getActivityClass() != null) {
                            // A non-null activity class takes priority over the entry's click
                            // listener.
                            AppEngine.getInstance().androidIntent.startActivity(context, AppEngine.getInstance().menuItemList.getMenuList(context, activity ).get(position).getActivityClass());
                        } else {
                            // With no activity class, the entry must supply a menu item click
                            // listener.
                            AppEngine.getInstance().menuItemList.getMenuList(context, activity ).get(position).getMenuItemClickListner().onMenuItemClick();
                        }
                        // The drawer closes on both paths.
                        drawerLayout.closeDrawers();
                    }
                });
            } else if (AppEngine.getInstance().menuItemList.getMenuList(context, activity ).get(i). getLayoutType() == 3) {
                // The bar row gets no holder, text or listener.
                newView = inflater.inflate(R.layout.activity_main_navigation_item_bar, menuItemWrapper, false);
            }
            // Rows are appended in list order after whatever the wrapper already holds, so calling
            // this twice duplicates the menu.
            menuItemWrapper.addView(newView);
        }
    }
}
