/*
 * Looks up the view with id time_out_node_container in the source and stores it, cast to
 * LinearLayout, in the target's timeOutNodeContainer. unbind clears that field again.
 */
package com.veldazo.driver.uis.Home.bidding;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.veldazo.driver.R;

public class LinearLayoutTimeOut$$ViewBinder<T extends LinearLayoutTimeOut> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.time_out_node_container, "field 'timeOutNodeContainer'");
    target.timeOutNodeContainer = (LinearLayout) finder.castView(view, R.id.time_out_node_container, "field 'timeOutNodeContainer'");
  }

  @Override public void unbind(T target) {
    target.timeOutNodeContainer = null;
  }
}
