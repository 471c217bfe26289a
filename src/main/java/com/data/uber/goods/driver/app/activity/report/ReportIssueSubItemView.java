/*
 * Fills one category's sub-menu container with a row per topic, labeled by getName when
 * language_pref is "en" and by getName_ar otherwise. Tapping a row opens ReportIssueSubmitActivity
 * with the topic's id in the "topic" extra.
 */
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
    public void setView(final Activity activity, final Context context, final LinearLayout menuItemWrapper, final List<Topic> topics) {
        LayoutInflater inflater = LayoutInflater.from(context);

        // An empty topic list adds nothing and leaves the container's visibility unchanged.
        for(int i =0; i<topics.size();i++) {
            View newView = inflater.inflate(R.layout.activity_report_problem_sub_menu_item, menuItemWrapper, false);
            SubMenuItemViewHolder holder = new SubMenuItemViewHolder();
            holder.rlItem = newView.findViewById(R.id.rlItem);
            holder.button = newView.findViewById(R.id.reportSubItem);
            holder.navButtonIcon = newView.findViewById(R.id.reportSubItemImg);
            newView.setTag(holder);
            SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(context);
            if(sharedPrefs.getString("language_pref", "en").equals("en")) {
                holder.button.setText(topics.get(i).getName());
            } else {
                holder.button.setText(topics.get(i).getName_ar());
            }
            // The final copy of the index lets the listener read its own topic when tapped.
            final int position = i;
            holder.rlItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, ReportIssueSubmitActivity.class);
                    // The submit screen reads this extra by the same "topic" key.
                    intent.putExtra("topic", topics.get(position).getId());
                    context.startActivity(intent);
                }
            });
            // Rows are appended in topic order.
            menuItemWrapper.addView(newView);
            // The container is hidden once per row; the category row's click is what makes it
            // visible.
            menuItemWrapper.setVisibility(View.GONE);
        }
    }
}
