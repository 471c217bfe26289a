package com.data.uber.goods.driver.app.activity.mytrips;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.data.uber.goods.driver.app.R;
import com.data.uber.goods.driver.app.model.mytrips.TripItem;
import com.data.uber.goods.driver.app.presenter.mytrip.MyTripsRecurringPresenter;
import com.data.uber.goods.driver.app.view.mytrip.MytripsRecurringInterface;

import java.util.ArrayList;
import java.util.List;

/**
 * Second tab of the trips pager. The adapter and the presenter are built from the host
 * activity, the context initialize(Context) gives.
 */
public class RecurringTripFrament extends Fragment implements MytripsRecurringInterface {


    Context context;

    MyTripRecurringListAdapter adapter;
    ListView tripsListView;
    List<TripItem> trips;
    MyTripsRecurringPresenter presenter;


    public void initialize(Context ctx) {
        context = ctx;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.activity_my_trip_recurring, container, false);
        // A fragment the system recreates gets no initialize call: the host activity is the context.
        initialize(getActivity());
        init(savedInstanceState, view);
        return view;
    }

    /**
     * trips is the same list object the adapter holds; updates must change it in place.
     */
    private void init(Bundle savedInstanceState, View view) {

        tripsListView = view.findViewById(R.id.tripsListViewRecurring);
        trips = new ArrayList<>();
        adapter = new MyTripRecurringListAdapter(context, trips);
        tripsListView.setAdapter(adapter);
        presenter = new MyTripsRecurringPresenter(context, this);

        // Until the presenter answers, the list is empty.
        presenter.getAllTrips();


    }


    /**
     * Clear first so that a repeated fetch replaces the rows instead of adding duplicates.
     */
    @Override
    public void tripsFetchSuccess(final List<TripItem> trips) {
        this.trips.clear();
        this.trips.addAll(trips);
        adapter.notifyDataSetChanged();
    }

    /**
     * On failure the rows already shown are kept.
     */
    @Override
    public void tripsFetchError() {

    }
}
