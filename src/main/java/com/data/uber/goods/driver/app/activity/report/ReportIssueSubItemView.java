package com.data.uber.goods.driver.app.activity.report;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.data.uber.goods.driver.app.R;
import com.data.uber.goods.driver.app.model.report.Topic;

import java.util.List;

public class ReportIssueSubItemView {
    /**
     * Appends one row per topic to menuItemWrapper, the category's subMenu. Tapping a row opens
     * ReportIssueSubmitActivity for that topic.
     */
    public void setView(final Activity context, final Context main, final LinearLayout menuItemWrapper, final List<Topic> topics) {
        LayoutInflater inflater = LayoutInflater.from(main);

        for(int i =0; i<topics.size();i++) {
            View newView = inflater.inflate(R.layout.activity_report_problem_sub_menu_item, menuItemWrapper, false);
            SubMenuItemViewHolder holder = new SubMenuItemViewHolder();
            holder.rlItem = newView.findViewById(R.id.rlItem);
            holder.button = newView.findViewById(R.id.reportSubItem);
            holder.navButtonIcon = newView.findViewById(R.id.reportSubItemImg);
            newView.setTag(holder);
            final SubMenuItemViewHolder holderT = (SubMenuItemViewHolder) newView.getTag();
            SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(main);
            // Any language other than "en" shows name_ar.
            if(sharedPrefs.getString("language_pref", "en").equals("en")) {
                holderT.button.setText(topics.get(i).getName());
            } else {
                holderT.button.setText(topics.get(i).getName_ar());
            }
            final int position = i;
            holderT.rlItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(main, ReportIssueSubmitActivity.class);
                    // The key "topic" must match the one ReportIssueSubmitActivity reads.
                    intent.putExtra("topic", topics.get(position).getId());
                    main.startActivity(intent);
                }
            });
            menuItemWrapper.addView(newView);
            // The wrapper is hidden on every pass, so the list starts collapsed; with no topics it
            // is never touched.
            menuItemWrapper.setVisibility(View.GONE);
        }
    }
}
