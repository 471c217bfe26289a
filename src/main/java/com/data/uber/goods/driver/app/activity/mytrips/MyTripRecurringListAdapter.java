/*
 * Turns each recurring TripItem into a row of the recurring layout, showing the customer name and
 * photo, pickup and destination, trip id, creation date and a report-issue button. As in the
 * immediate-trips adapter, the list is held by reference: the owning fragment refills it and calls
 * notifyDataSetChanged, and every count, item and row read goes straight to it. Rows are recycled,
 * with child views cached in a ViewHolderRecur kept as the tag. Unlike the other adapter it reads
 * no preferences and shows no amount, goods type or distance.
 */
package com.data.uber.goods.driver.app.activity.mytrips;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.data.uber.goods.driver.app.AppEngine;
import com.data.uber.goods.driver.app.R;
import com.data.uber.goods.driver.app.activity.report.ReportIssueActivity;
import com.data.uber.goods.driver.app.model.mytrips.TripItem;
import com.squareup.picasso.Picasso;

import io.reactivex.annotations.NonNull;

import java.util.List;

public class MyTripRecurringListAdapter extends BaseAdapter {

    private Context context;
    private List<TripItem> myTripList;
    private LayoutInflater mInflater;

    public MyTripRecurringListAdapter(Context context, List<TripItem> results) {
        myTripList = results;
        mInflater = LayoutInflater.from(context);
        this.context = context;
    }

    @Override
    public int getCount() {
        return myTripList.size();
    }

    @Override
    public Object getItem(int position) {
        return myTripList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids are not tied to trips across refills.
        return position;
    }

    @NonNull
    @Override
    public View getView(final int position, View convertView, @NonNull ViewGroup parent) {
        final ViewHolderRecur holder;
        // With no recycled row, one is inflated and its children cached in the tag; otherwise the
        // cached holder is reused.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.my_trip_listview_recurring, parent, false);
            holder = new ViewHolderRecur();
            holder.name = convertView.findViewById(R.id.txtName);
            holder.userImage = convertView.findViewById(R.id.userImage);
            holder.date = convertView.findViewById(R.id.txtDate);
            holder.pickUp = convertView.findViewById(R.id.pickUp);
            holder.destination = convertView.findViewById(R.id.destination);
            holder.tripId = convertView.findViewById(R.id.tripId);
            holder.reportIssueButton = convertView.findViewById(R.id.btnReportIssue);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolderRecur) convertView.getTag();
        }

        holder.name.setText(myTripList.get(position).getCustomerName());
        Picasso.get().load(myTripList.get(position).getCustomerImage())
                .placeholder(R.mipmap.icon_default_profile_picture)
                .error(R.mipmap.icon_default_profile_picture)
                .into(holder.userImage);
        holder.pickUp.setText(myTripList.get(position).getPickupAddress());
        holder.destination.setText(myTripList.get(position).getDestinationAddress());
        // The label uses a fixed "Trip #" prefix, so id 7 reads "Trip #7".
        holder.tripId.setText("Trip #" + String.valueOf(myTripList.get(position).getId()));
        String date = AppEngine.getInstance().dateTimeHelper.serverDateToDisplayDate(myTripList.get(position).getCreatedAt());
        holder.date.setText(date);
        // Set on every bind so a recycled button always has this adapter's listener; it opens
        // ReportIssueActivity without passing the row's trip.
        holder.reportIssueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppEngine.getInstance().androidIntent.startActivity(context, ReportIssueActivity.class);
            }
        });


        return convertView;
    }

}
