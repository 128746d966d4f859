/*
 * Wires two clicks on a ReportIssueView's layout to its handler methods: the cancel button calls
 * btnCancelClicked and the road-block image calls btnIssueRoadBlockClicked. Each listener is a
 * DebouncingOnClickListener, so rapid repeat taps are collapsed into one. findRequiredView fails
 * if either id is absent from the inflated layout.
 */
package com.veldazo.driver.uis.Home.HomeFragment.ReportIssueView;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.veldazo.driver.R;

public class ReportIssueView$$ViewBinder<T extends ReportIssueView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view = finder.findRequiredView(source, R.id.btn_cancel, "method 'btnCancelClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.btnCancelClicked();
      }
    });
    View view1 = finder.findRequiredView(source, R.id.img_issue_road_block, "method 'btnIssueRoadBlockClicked'");
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.btnIssueRoadBlockClicked();
      }
    });
  }

  /**
   * Nothing to release here, because bind only sets listeners and stores no field on the target.
   */
  @Override public void unbind(T target) {

  }
}
