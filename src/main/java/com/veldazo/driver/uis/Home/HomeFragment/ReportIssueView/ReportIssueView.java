/*
 * Custom LinearLayout that inflates the report-issue layout into itself and binds its click
 * handlers through ButterKnife. All three constructors funnel into initializeView, so the view is
 * set up the same way whether it is built in code or from XML.
 */
package com.veldazo.driver.uis.Home.HomeFragment.ReportIssueView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veldazo.driver.R;

public class ReportIssueView extends LinearLayout{



    public ReportIssueView(Context context) {
        super(context);
        initializeView(context);
    }

    public ReportIssueView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initializeView(context);
    }

    public ReportIssueView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initializeView(context);
    }

    private void initializeView(Context context) {
        // Inflating with this as root attaches the layout's children directly, so ButterKnife.bind
        // must run after it to find btn_cancel and img_issue_road_block.
        View.inflate(context, R.layout.layout_report_issue_view, this);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.btn_cancel)
    protected void btnCancelClicked(){
        // GONE rather than INVISIBLE, so the hidden view also stops taking layout space.
        setVisibility(GONE);
    }

    @OnClick(R.id.img_issue_road_block)
    protected void btnIssueRoadBlockClicked(){



    }

}
