/*
 * Connects the completed-trip view's widgets to its fields. bind looks up each required view by id
 * in source, casts it to the field's type and stores it on the target. The editable fare and extra
 * views also get click listeners that call the target's edit handlers. unbind clears the same
 * seven fields to null but leaves those listeners attached to the views, so bind must run before
 * any field is read.
 */
package com.veldazo.driver.uis.Home.TripCompletedView;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.veldazo.driver.R;

public class TripCompletedView$$ViewBinder<T extends TripCompletedView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description is used in the error raised when the layout lacks this id, so it
    // names the field that could not be bound.
    view = finder.findRequiredView(source, R.id.tv_km_distance, "field 'tvKmDistance'");
    target.tvKmDistance = finder.castView(view, R.id.tv_km_distance, "field 'tvKmDistance'");
    view = finder.findRequiredView(source, R.id.tv_total_cost, "field 'tvTotalCost'");
    target.tvTotalCost = finder.castView(view, R.id.tv_total_cost, "field 'tvTotalCost'");
    view = finder.findRequiredView(source, R.id.tv_fare, "field 'tvFare'");
    target.tvFare = finder.castView(view, R.id.tv_fare, "field 'tvFare'");
    view = finder.findRequiredView(source, R.id.tv_fare_edit_able, "field 'tvFareEditable' and method 'editFareClicked'");
    target.tvFareEditable = finder.castView(view, R.id.tv_fare_edit_able, "field 'tvFareEditable'");
    // The debouncing listener filters out a rapid repeat click before editFareClicked runs, so a
    // quick double tap does not fire the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          android.view.View p0
      ) {
        target.editFareClicked();
      }
    });
    // The same view variable is reused, so this listener goes on the extra-fare view and calls
    // editExtraClicked instead.
    view = finder.findRequiredView(source, R.id.tv_extra, "field 'tvExtraFare' and method 'editExtraClicked'");
    target.tvExtraFare = finder.castView(view, R.id.tv_extra, "field 'tvExtraFare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          android.view.View p0
      ) {
        target.editExtraClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_discount, "field 'tvDiscount'");
    target.tvDiscount = finder.castView(view, R.id.tv_discount, "field 'tvDiscount'");
    view = finder.findRequiredView(source, R.id.end_trip_pager, "field 'endTripViewPager'");
    target.endTripViewPager = finder.castView(view, R.id.end_trip_pager, "field 'endTripViewPager'");
  }

  /**
   * Only the fields are cleared here, so any later access to them on the target sees null.
   */
  @Override public void unbind(T target) {
    target.tvKmDistance = null;
    target.tvTotalCost = null;
    target.tvFare = null;
    target.tvFareEditable = null;
    target.tvExtraFare = null;
    target.tvDiscount = null;
    target.endTripViewPager = null;
  }
}
