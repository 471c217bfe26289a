/*
 * Supplies the trip-tab pages: position 0 gets an ImidiateTripFragment and position 1 a
 * RecurringTripFrament, each handed the context given at construction. The page count is whatever
 * the caller passes, here the tab count. The state adapter calls getItem only when it needs a
 * fresh fragment for a page.
 */
package com.data.uber.goods.driver.app.activity.mytrips;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

public class PagerAdapter extends FragmentStatePagerAdapter {

    // Count number of tabs
    int tabCount;

    /**
     * Handed to each new fragment through initialize.
     */
    Context context;

    public PagerAdapter(FragmentManager fm, int tabCount, Context context) {
        super(fm);
        this.tabCount = tabCount;
        this.context = context;
    }

    @Override
    public Fragment getItem(int position) {

        //Returning the current tabs
        switch (position) {
            case 0:
                // initialize runs before the fragment is attached; its onCreateView later sets the
                // context again from getActivity().
                ImidiateTripFragment tab1 = new ImidiateTripFragment();
                tab1.initialize(context);
                return tab1;
            case 1:
                RecurringTripFrament tab2 = new RecurringTripFrament();
                tab2.initialize(context);
                return tab2;
            default:
                return null;
        }
    }

    @Override
    public int getCount() {
        return tabCount;
    }
}
