/*
 * Supplies a two-page pager whose pages are StartTripFragment instances, each told its index and
 * the start-trip flag given at construction.
 */
package com.veldazo.driver.uis.Home.StartRiderTripFragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

public class StartRiderTripAdapter extends FragmentStatePagerAdapter {
    private static final int NUM_OF_PAGES = 2;
    private boolean isStartTrip = false;

    public StartRiderTripAdapter(FragmentManager fm, boolean startTrip) {
        super(fm);
        this.isStartTrip = startTrip;
    }

    @Override
    public Fragment getItem(int position) {
        // A new fragment is built on each request; the state adapter may recreate pages, so
        // everything a page needs travels in its arguments.
        return StartTripFragment.newInstance(position, isStartTrip);
    }

    @Override
    public int getCount() {
        return NUM_OF_PAGES;
    }
}
