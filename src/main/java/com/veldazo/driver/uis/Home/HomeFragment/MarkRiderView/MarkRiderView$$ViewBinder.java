/*
 * Connects MarkRiderView's address text field to its view: bind looks up the required id and casts
 * it into the field, and unbind clears the field again.
 */
package com.veldazo.driver.uis.Home.HomeFragment.MarkRiderView;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.veldazo.driver.R;

public class MarkRiderView$$ViewBinder<T extends MarkRiderView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_rider_address, "field 'tvRiderAddress'");
    target.tvRiderAddress = finder.castView(view, R.id.tv_rider_address, "field 'tvRiderAddress'");
  }

  @Override public void unbind(T target) {
    target.tvRiderAddress = null;
  }
}
