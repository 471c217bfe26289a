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
import com.data.uber.goods.driver.app.presenter.mytrip.MytripsPresenter;
import com.data.uber.goods.driver.app.view.mytrip.MyTripsInterface;

import java.util.ArrayList;
import java.util.List;

/**
 * First tab of the trips pager. The adapter and the presenter are built from the host
 * activity, the context initialize(Context) gives.
 */
public class ImidiateTripFragment extends Fragment implements MyTripsInterface {


    Context context;

    MyTripListAdapter adapter;
    ListView tripsListView;
    List<TripItem> trips;
    MytripsPresenter presenter;

    public void initialize(Context ctx) {
        context = ctx;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.activity_my_trip, container, false);
        // A fragment the system recreates gets no initialize call: the host activity is the context.
        initialize(getActivity());

        init(savedInstanceState, view);
        return view;
    }

    /**
     * trips is the same list object the adapter holds, so updates must change it in place rather
     * than replace it.
     */
    private void init(Bundle savedInstanceState, View view) {

        tripsListView = view.findViewById(R.id.tripsListViewer);
        trips = new ArrayList<>();
        adapter = new MyTripListAdapter(context, trips);
        tripsListView.setAdapter(adapter);
        presenter = new MytripsPresenter(context, this);

        // Until the presenter answers, the list shows no rows.
        presenter.getAllTrips();


    }

    /**
     * Replaces the whole list: clear first, so a repeated fetch does not add duplicate rows.
     */
    @Override
    public void tripsFetchSuccess(final List<TripItem> trips) {
        this.trips.clear();
        this.trips.addAll(trips);
        adapter.notifyDataSetChanged();
    }

    /**
     * On failure the rows already shown stay as they are.
     */
    @Override
    public void tripsFetchError() {

    }

}
