/*
 * Shows the driver's trips screen: a list bound to a trips list that the presenter fills through
 * tripsFetchSuccess, plus a tab bar kept in step with a pager whose pages are the immediate and
 * recurring trip fragments. onCreate adds the screen layout before init, because init looks up
 * views that only exist once that layout is in place. attachBaseContext wraps the base context
 * with the locale saved under "language_pref" (default "en"), so strings such as the title resolve
 * in the chosen language.
 */
package com.data.uber.goods.driver.app.activity.mytrips;

import android.content.Context;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.data.uber.goods.driver.app.R;
import com.data.uber.goods.driver.app.activity.BaseUIController;
import com.data.uber.goods.driver.app.model.mytrips.TripItem;
import com.data.uber.goods.driver.app.presenter.mytrip.MytripsPresenter;
import com.data.uber.goods.driver.app.util.LocaleHelper;
import com.data.uber.goods.driver.app.view.mytrip.MyTripsInterface;

import java.util.ArrayList;
import java.util.List;

public class MyTripActivity extends BaseUIController implements MyTripsInterface {

    MyTripListAdapter adapter;
    ListView tripsListView;
    List<TripItem> trips;
    MytripsPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setLayoutType("topBarLayout");
        super.onCreate(savedInstanceState);
        // init finds tripsListViewer, tripsTabs and tripsPager, so this layout must be added first
        // or those lookups return null.
        addLayout(R.layout.activity_my_trips);
        init(savedInstanceState);
    }

    private void init(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setNavBarTitle(getString(R.string.my_trips));
        tripsListView = findViewById(R.id.tripsListViewer);
        // The adapter keeps this same list object, and tripsFetchSuccess refills it in place;
        // assigning a new list here later would leave the adapter showing the old one.
        trips = new ArrayList<>();
        adapter = new MyTripListAdapter(this, trips);
        tripsListView.setAdapter(adapter);
        presenter = new MytripsPresenter(this, this);

        presenter.getAllTrips();
        // The two tabs (immediate, recurring) drive the pager of trip lists.
        TabLayout tabLayout = findViewById(R.id.tripsTabs);
        ViewPager viewPager = findViewById(R.id.tripsPager);
        // The page count is the number of tabs declared in the layout, while PagerAdapter builds
        // fragments only for positions 0 and 1.
        viewPager.setAdapter(new PagerAdapter(getSupportFragmentManager(), tabLayout.getTabCount(), this));
        // The two listeners link both directions: swiping the pager selects the matching tab, and
        // tapping a tab moves the pager.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));


    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // This runs before onCreate, so every resource the activity loads uses the stored
        // language.
        super.attachBaseContext(LocaleHelper.setNewLocale(
                newBase,
                PreferenceManager
                        .getDefaultSharedPreferences(newBase)
                        .getString("language_pref", "en")));
    }

    @Override
    public void tripsFetchSuccess(final List<TripItem> trips) {
        // Clearing and refilling the shared list, then notifying, makes the ListView redraw with
        // the new rows; an empty result leaves the list empty.
        this.trips.clear();
        this.trips.addAll(trips);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void tripsFetchError() {

    }
}
