/*
 * A LinearLayout that inflates linearlayout_time_out into itself and draws bidding time-outs as
 * rows of icons. initializeUI rebuilds the container from scratch on each call. It adds a top
 * spacer, then rows of up to five nodes with the remaining allowances first and the used ones
 * after, then a bottom spacer. The rows, nodes and spacers are all created in code, with 4dp
 * spacing around the nodes.
 */
package com.veldazo.driver.uis.Home.bidding;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.veldazo.driver.R;
import com.veldazo.driver.utilities.DeviceUtils;

import java.util.ArrayList;
import java.util.List;

public class LinearLayoutTimeOut extends LinearLayout {
    /**
     * A new row starts at every index divisible by this value.
     */
    private final int MAX_TIME_OUT_NODE_PER_LINE = 5;

    @Bind(R.id.time_out_node_container)
    LinearLayout timeOutNodeContainer;

    public LinearLayoutTimeOut(Context context) {
        super(context);
        initializeView(context);
    }

    public LinearLayoutTimeOut(Context context, AttributeSet attrs) {
        super(context, attrs);
        initializeView(context);
    }

    public LinearLayoutTimeOut(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initializeView(context);
    }

    private void initializeView(Context context) {
        // In the layout editor nothing is inflated or bound, so timeOutNodeContainer stays unset.
        if (isInEditMode()) {
            return;
        }
        inflate(context, R.layout.linearlayout_time_out, this);
        ButterKnife.bind(this);
    }

    public void initializeUI(int totalBiddingTimeOut, int biddingTimeOutThreshold) {
        // Clearing first lets each call redraw the view without stacking old nodes.
        timeOutNodeContainer.removeAllViews();
        timeOutNodeContainer.addView(generateDivider(true));
        List<LinearLayout> linearLayouts = new ArrayList<>();
        // For example, a threshold of 7 and a total of 2 give remaining 5: indices 0 to 4 fill the
        // first row with remaining icons, and index 5 opens a second row holding two time-out
        // icons. A total at or above the threshold leaves remaining at zero or below, so all nodes
        // show as used. A threshold of zero or less adds no rows.
        int remaining = biddingTimeOutThreshold - totalBiddingTimeOut;
        for (int i = 0; i < biddingTimeOutThreshold; i++) {
            if (i % MAX_TIME_OUT_NODE_PER_LINE == 0) {
                linearLayouts.add(generateLinearLayout());
            }
            if (i < remaining) {
                linearLayouts.get(linearLayouts.size() - 1).addView(generateTimeOutNode(true));
            } else {
                linearLayouts.get(linearLayouts.size() - 1).addView(generateTimeOutNode(false));
            }
        }

        // Rows are attached only after all of them are filled, so they sit between the two
        // spacers.
        for (LinearLayout linearLayout : linearLayouts) {
            timeOutNodeContainer.addView(linearLayout);
        }

        timeOutNodeContainer.addView(generateDivider(false));
    }

    private LinearLayout generateLinearLayout() {
        LinearLayout linearLayout = new LinearLayout(getContext());
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams
                .WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        linearLayout.setLayoutParams(layoutParams);
        linearLayout.setBackgroundResource(R.color.booking_bidding_time_out_bg);
        int paddingPixel = DeviceUtils.convertDpToPixel(4);
        // There is no left padding because each node brings its own 4dp left margin, giving the
        // row 4dp on every side.
        linearLayout.setPadding(0, paddingPixel, paddingPixel, paddingPixel);
        linearLayout.setOrientation(HORIZONTAL);
        return linearLayout;
    }

    private ImageView generateTimeOutNode(boolean isRemaining) {
        ImageView imageView = new ImageView(getContext());
        LinearLayout.LayoutParams layoutParams = new
                LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup
                .LayoutParams.WRAP_CONTENT);
        int paddingPixel = DeviceUtils.convertDpToPixel(4);
        layoutParams.setMargins(paddingPixel, 0, 0, 0);
        imageView.setLayoutParams(layoutParams);
        // CENTER_INSIDE never scales the icon up, only down if it is larger than the view.
        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        if (isRemaining) {
            imageView.setImageResource(R.mipmap.ic_remaining_time_out);
        } else {
            imageView.setImageResource(R.mipmap.ic_time_out);
        }
        return imageView;
    }

    private View generateDivider(boolean isTopDivider) {
        View view = new View(getContext());
        LinearLayout.LayoutParams layoutParams;
        if (isTopDivider) {
            // Both spacers have zero height, with weight 1 above and 2 below. In a vertical
            // container the spare height is therefore split one part above the rows and two parts
            // below.
            layoutParams = new LinearLayout.LayoutParams(ViewGroup
                    .LayoutParams.WRAP_CONTENT, 0, 1);
        } else {
            layoutParams = new LinearLayout.LayoutParams(ViewGroup
                    .LayoutParams.WRAP_CONTENT, 0, 2);
        }
        view.setLayoutParams(layoutParams);
        return view;
    }
}
