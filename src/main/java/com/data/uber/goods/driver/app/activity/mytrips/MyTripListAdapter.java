/*
 * Turns each TripItem of a list into a row showing the customer name and photo, pickup and
 * destination, trip id, goods type, amount, distance and duration, creation date and a
 * report-issue button. The list is held by reference, so the owner refills it and calls
 * notifyDataSetChanged, and getCount, getItem and getView all read it directly. Rows are recycled,
 * with their child views cached in a ViewHolder kept as the view's tag.
 */
package com.data.uber.goods.driver.app.activity.mytrips;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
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

public class MyTripListAdapter extends BaseAdapter {

    private Context context;
    /**
     * The very list the owning screen clears and refills; assigning the reference copies nothing.
     */
    private List<TripItem> myTripList;
    private LayoutInflater mInflater;

    public MyTripListAdapter(Context context, List<TripItem> results) {
        myTripList = results;
        mInflater = LayoutInflater.from(context);
        this.context = context;
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * Read in getView to check "language_pref" for each row bound.
     */
    SharedPreferences preferences;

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
        // The position serves as the id, so an id names a slot, not a particular trip, after the
        // list is refilled.
        return position;
    }

    @NonNull
    @Override
    public View getView(final int position, View convertView, @NonNull ViewGroup parent) {
        final ViewHolder holder;
        // A null convertView means no recycled row is available: a new row is inflated and its
        // children cached in a ViewHolder; otherwise the holder stored in the tag earlier is
        // reused.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.my_trip_listview, parent, false);
            holder = new ViewHolder();

            holder.name = convertView.findViewById(R.id.txtName);
            holder.userImage = convertView.findViewById(R.id.userImage);
            holder.date = convertView.findViewById(R.id.txtDate);
            holder.pickUp = convertView.findViewById(R.id.pickUp);
            holder.destination = convertView.findViewById(R.id.destination);
            holder.tripId = convertView.findViewById(R.id.tripId);
            holder.goodType = convertView.findViewById(R.id.goodType);
            holder.amount = convertView.findViewById(R.id.amount);
            holder.distanceTime = convertView.findViewById(R.id.distanceTime);
            holder.reportIssueButton = convertView.findViewById(R.id.btnReportIssue);


            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.name.setText(myTripList.get(position).getCustomerName());
        // Picasso loads the photo asynchronously, showing the default profile picture while
        // loading and also when loading fails.
        Picasso.get().load(myTripList.get(position).getCustomerImage())
                .placeholder(R.mipmap.icon_default_profile_picture)
                .error(R.mipmap.icon_default_profile_picture)
                .into(holder.userImage);
        holder.pickUp.setText(myTripList.get(position).getPickupAddress());
        holder.destination.setText(myTripList.get(position).getDestinationAddress());
        // The resource text is joined directly to the id, with no separator added here.
        holder.tripId.setText(context.getString(R.string.trip) + myTripList.get(position).getId());
        holder.destination.setText(myTripList.get(position).getDestinationAddress());
        // goodType is written only when "language_pref" is "en" or "ar"; for any other value the
        // TextView keeps whatever the recycled row last showed.
        if (preferences.getString("language_pref", "en").equals("en")) {
            holder.goodType.setText(myTripList.get(position).getGoodSubCategoryStr());
        } else if (preferences.getString("language_pref", "en").equals("ar")) {
            holder.goodType.setText(myTripList.get(position).getGoodSubCategoryStr());
        }
        // The amount gets a fixed "SAR " prefix, so an amount of 150 reads "SAR 150".
        holder.amount.setText("SAR "+myTripList.get(position).getAmount());
        // A null distance is shown as 0; otherwise, for example, distance 12 and duration 30 give
        // "12KM/30m".
        if (myTripList.get(position).getDistanceTravelled() == null) {
            holder.distanceTime.setText("0KM/" + myTripList.get(position).getTravelDuration() + "m");
        } else {
            holder.distanceTime.setText(myTripList.get(position).getDistanceTravelled() + "KM/" + myTripList.get(position).getTravelDuration() + "m");
        }
        String date = AppEngine.getInstance().dateTimeHelper.serverDateToDisplayDate(myTripList.get(position).getCreatedAt());
        holder.date.setText(date);

        // The listener is set on every bind, replacing the one a recycled button held; it opens
        // ReportIssueActivity without passing this row's trip.
        holder.reportIssueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppEngine.getInstance().androidIntent.startActivity(context,ReportIssueActivity.class);
            }
        });


        return convertView;
    }
}
