/*
 * A linear layout that inflates its own child layout and binds the rider address text view; every
 * constructor ends in the same setup call.
 */
package com.veldazo.driver.uis.Home.HomeFragment.MarkRiderView;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.veldazo.driver.R;

public class MarkRiderView extends LinearLayout {
    @Bind(R.id.tv_rider_address)
    TextView tvRiderAddress;

    public MarkRiderView(Context context) {
        super(context);
        initializeView(context);
    }

    public MarkRiderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initializeView(context);
    }

    public MarkRiderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initializeView(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public MarkRiderView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initializeView(context);
    }

    private void initializeView(Context context) {
        // In the layout editor nothing is inflated, so the preview stays empty. Binding must come
        // after inflate, since it looks up the children that inflate adds.
        if (!isInEditMode()) {
            inflate(context, R.layout.layout_mark_rider_view, this);
            ButterKnife.bind(this);
        }
    }
}
