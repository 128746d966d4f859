/*
 * Shows one pager page whose message is picked from two strings by a boolean argument. Its
 * container is hidden on page 0 and visible on page 1. newInstance packs both values into the
 * arguments, and onViewCreated reads them back once the view exists.
 */
package com.veldazo.driver.uis.Home.StartRiderTripFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;

import com.veldazo.driver.R;
import com.veldazo.driver.uis.BaseViews.BaseSnackBarFragment;

public class StartTripFragment extends BaseSnackBarFragment {
    /**
     * Argument keys shared by newInstance and onViewCreated; both sides must use the same strings
     * for the values to be passed.
     */
    private static final String EXTRA_POSITION = "extract-position";
    private static final String EXTRA_TYPE = "extract-type";

    @Bind(R.id.root_container)
    View rootContainer;

    @Bind(R.id.tv_message)
    TextView tvMessage;

    public static StartTripFragment newInstance(int position, boolean startTrip) {
        StartTripFragment fragment = new StartTripFragment();

        Bundle arguments = new Bundle();
        arguments.putInt(EXTRA_POSITION, position);
        arguments.putBoolean(EXTRA_TYPE, startTrip);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    protected View setContentView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_start_trip, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Bundle arguments = getArguments();
        // Without arguments, as when the fragment is built by its bare constructor, the layout
        // keeps its XML text and visibility.
        if (arguments != null) {
            boolean isStartTrip = arguments.getBoolean(EXTRA_TYPE);
            if (isStartTrip) {
                tvMessage.setText(R.string.slide_to_start_ago);
            } else {
                tvMessage.setText(R.string.trip_complete_end_trip);
            }

            int position = arguments.getInt(EXTRA_POSITION);
            // Page 0 hides the container and page 1 shows it. Any other position keeps the
            // layout's own visibility, though the adapter only ever passes 0 and 1.
            switch (position) {
                case 0:
                    rootContainer.setVisibility(View.GONE);
                    break;
                case 1:
                    rootContainer.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }
}
