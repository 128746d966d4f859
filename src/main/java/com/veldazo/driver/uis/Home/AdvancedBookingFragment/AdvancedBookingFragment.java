/*
 * A screen fragment for advanced booking: newInstance returns a plain instance with no arguments,
 * and setContentView inflates its layout for BaseFragment without attaching it to the container.
 */
package com.veldazo.driver.uis.Home.AdvancedBookingFragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.veldazo.driver.R;
import com.veldazo.driver.uis.BaseViews.BaseFragment;

public class AdvancedBookingFragment extends BaseFragment {

    public static AdvancedBookingFragment newInstance() {
        return new AdvancedBookingFragment();
    }

    @Override
    protected View setContentView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_advanced_booking, container, false);
    }
}
