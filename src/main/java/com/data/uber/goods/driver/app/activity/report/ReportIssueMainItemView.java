/*
 * Builds the expandable list of issue categories, appending one row per category to the wrapper
 * and filling each row's subMenu with topic rows through ReportIssueSubItemView. Every row's click
 * listener shares one holder list, indexed like listData. A tap toggles that row's sub-menu and
 * rotates its arrow, then collapses all the other rows, so at most one stays open.
 */
package com.data.uber.goods.driver.app.activity.report;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import com.data.uber.goods.driver.app.R;
import com.data.uber.goods.driver.app.model.report.IssueCategory;

import java.util.ArrayList;
import java.util.List;

public class ReportIssueMainItemView {
    public void setView(final Activity activity, final Context context, LinearLayout menuItemWrapper, final List<IssueCategory> listData) {

        LayoutInflater inflater = LayoutInflater.from(context);

        // The click listeners read this list, so it must hold one holder per category, in the same
        // order as listData.
        final List<MenuItemViewHolder> menuItemViewHolders = new ArrayList<>();

        for(int i =0; i<listData.size();i++) {
            View newView = inflater.inflate(R.layout.activity_report_problem_item_list, menuItemWrapper, false);
            MenuItemViewHolder holder = new MenuItemViewHolder();
            holder.rlItem = newView.findViewById(R.id.rlItem);
            holder.button = newView.findViewById(R.id.reportItem);
            holder.navButtonIcon = newView.findViewById(R.id.reportItemArrow);
            holder.subMenu = newView.findViewById(R.id.subMenu);
            newView.setTag(holder);
            // The preference is read once per row; "en" shows getName and any other value shows
            // getName_ar.
            SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(context);

            /**
             * checking language selected by user and show same language data
             */
            if(sharedPrefs.getString("language_pref", "en").equals("en")) {
                holder.button.setText(listData.get(i).getName());
            } else {
                holder.button.setText(listData.get(i).getName_ar());
            }
            final int position = i;
            holder.rlItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    /**
                     * on click event on this nav bar for and manage open nav bar for other item
                     */
                    if(holder.subMenu.getVisibility() == View.INVISIBLE || holder.subMenu.getVisibility() == View.GONE) {
                        holder.subMenu.setVisibility(View.VISIBLE);
                        Animation rotateAnim = AnimationUtils.loadAnimation(context, R.anim.rotate_left_up);
                        holder.navButtonIcon.startAnimation(rotateAnim);
                    } else {
                        holder.subMenu.setVisibility(View.GONE);
                        Animation rotateAnim = AnimationUtils.loadAnimation(context, R.anim.rotate_right_down);
                        holder.navButtonIcon.startAnimation(rotateAnim);
                    }

                    // Every other row is forced to GONE, but only rows that were visible get the
                    // down-rotation. For example, with row 0 open, tapping row 2 opens row 2,
                    // rotates row 0's arrow down and leaves row 1 unanimated.
                    for(int j=0;j<listData.size();j++){
                        if (j != position) {
                            if (menuItemViewHolders.get(j).subMenu.getVisibility() == View.VISIBLE) {
                                Animation rotateAnim = AnimationUtils.loadAnimation(context, R.anim.rotate_right_down);
                                menuItemViewHolders.get(j).navButtonIcon.startAnimation(rotateAnim);
                            }
                            menuItemViewHolders.get(j).subMenu.setVisibility(View.GONE);
                        }
                    }

                }
            });
            menuItemWrapper.addView(newView);
            // The holder is added here, after the listener is set, while still inside setView;
            // clicks only arrive after setView returns, so every index is filled by then.
            menuItemViewHolders.add(holder);
            // The sub-view hides subMenu only when the category has at least one topic, so an
            // empty category keeps the layout's initial visibility.
            new ReportIssueSubItemView().setView(activity,context, holder.subMenu, listData.get(i).getTopics());
        }
    }
}
