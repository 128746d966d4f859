/*
 * Connects the views of one trip summary row to the fields of ShiftSummaryAdapter.ViewHolder using
 * Butter Knife, and sets them back to null in unbind. There is no parent binding to run, so bind
 * starts straight away with the required lookups.
 */
package com.veldazo.driver.uis.ShiftSummary;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.veldazo.driver.R;

public class ShiftSummaryAdapter$ViewHolder$$ViewBinder<T extends ShiftSummaryAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {

    View view;
    // The container is declared as a plain View, so it is stored without castView. Every id here
    // must exist in the row layout, or findRequiredView throws.
    view = finder.findRequiredView(source, R.id.card_view_container, "field 'container'");
    target.container = view;
    view = finder.findRequiredView(source, R.id.tv_trip_label, "field 'tvTripLabel'");
    target.tvTripLabel = finder.castView(view, R.id.tv_trip_label, "field 'tvTripLabel'");
    view = finder.findRequiredView(source, R.id.tv_trip_time, "field 'tvTripTime'");
    target.tvTripTime = finder.castView(view, R.id.tv_trip_time, "field 'tvTripTime'");
    view = finder.findRequiredView(source, R.id.tv_trip_name, "field 'tvTripName'");
    target.tvTripName = finder.castView(view, R.id.tv_trip_name, "field 'tvTripName'");
    view = finder.findRequiredView(source, R.id.tv_pick_up_address, "field 'tvPickUpAddress'");
    target.tvPickUpAddress = finder.castView(view, R.id.tv_pick_up_address, "field 'tvPickUpAddress'");
    view = finder.findRequiredView(source, R.id.tv_drop_off_address, "field 'tvDropOffAddress'");
    target.tvDropOffAddress = finder.castView(view, R.id.tv_drop_off_address, "field 'tvDropOffAddress'");
    view = finder.findRequiredView(source, R.id.tv_trip_fare, "field 'tvTripFare'");
    // The fare field is the last lookup. Any id missing from the row layout stops bind at that
    // line.
    target.tvTripFare = finder.castView(view, R.id.tv_trip_fare, "field 'tvTripFare'");
  }

  @Override
  public void unbind(T target) {
    // Clears every field that bind set, so the holder no longer references the row's views.
    target.container = null;
    target.tvTripLabel = null;
    target.tvTripTime = null;
    target.tvTripName = null;
    target.tvPickUpAddress = null;
    target.tvDropOffAddress = null;
    target.tvTripFare = null;
  }
}
