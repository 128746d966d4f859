package com.veldazo.driver.uis.launch.invalidsimcard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.veldazo.driver.R;
import com.veldazo.driver.uis.BaseViews.BaseFragment;

/**
 * A plain page telling the driver that the SIM card cannot be used with the app.
 */
public class InvalidSimCardFragment extends BaseFragment {

    public static InvalidSimCardFragment newInstance() {
        return new InvalidSimCardFragment();
    }

    @Override
    protected View setContentView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_invalid_sim_card, container, false);
    }
}
