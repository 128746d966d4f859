/*
 * Connects the views on the shift summary screen to fields of ShiftSummaryActivity using Butter
 * Knife, and disconnects them again. bind first runs the base activity's binding. It then finds
 * each required view by its id, casts it to the type of its field, and attaches the confirm button
 * to btnConfirmShiftOutClicked. unbind calls the base unbind and sets the same fields to null, so
 * the activity no longer holds references to its views.
 */
package com.veldazo.driver.uis.ShiftSummary;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.veldazo.driver.R;
import com.veldazo.driver.uis.BaseViews.BaseActivity$$ViewBinder;

public class ShiftSummaryActivity$$ViewBinder<T extends ShiftSummaryActivity> extends BaseActivity$$ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    // The base binder fills the fields declared on the parent activity, so those exist before this
    // screen's own fields are assigned.
    super.bind(finder, target, source);

    View view;
    // findRequiredView throws an exception when the id is not in the layout, and the message names
    // the field using the description string. Every id looked up here must therefore exist in
    // activity_shift_summary.
    view = finder.findRequiredView(source, R.id.img_driver_avatar, "field 'imgDriverAvatar'");
    // castView converts the found View to the field's declared type. The description appears in
    // the error message if the view turns out to be some other type.
    target.imgDriverAvatar = finder.castView(view, R.id.img_driver_avatar, "field 'imgDriverAvatar'");
    view = finder.findRequiredView(source, R.id.tv_driver_name, "field 'tvDriverName'");
    target.tvDriverName = finder.castView(view, R.id.tv_driver_name, "field 'tvDriverName'");
    view = finder.findRequiredView(source, R.id.tv_driver_no, "field 'tvDriverNo'");
    target.tvDriverNo = finder.castView(view, R.id.tv_driver_no, "field 'tvDriverNo'");
    view = finder.findRequiredView(source, R.id.tv_driver_rating, "field 'tvDriverRating'");
    target.tvDriverRating = finder.castView(view, R.id.tv_driver_rating, "field 'tvDriverRating'");
    view = finder.findRequiredView(source, R.id.tv_recap_date, "field 'tvRecapDate'");
    target.tvRecapDate = finder.castView(view, R.id.tv_recap_date, "field 'tvRecapDate'");
    view = finder.findRequiredView(source, R.id.tv_recap_time, "field 'tvRecapTime'");
    target.tvRecapTime = finder.castView(view, R.id.tv_recap_time, "field 'tvRecapTime'");
    view = finder.findRequiredView(source, R.id.tv_estimate_earning, "field 'tvEstimateEarning'");
    target.tvEstimateEarning = finder.castView(view, R.id.tv_estimate_earning, "field 'tvEstimateEarning'");
    view = finder.findRequiredView(source, R.id.tv_estimate_earning_plus, "field 'tvEstimateEarningPlus'");
    target.tvEstimateEarningPlus = finder.castView(view, R.id.tv_estimate_earning_plus, "field 'tvEstimateEarningPlus'");
    view = finder.findRequiredView(source, R.id.tv_trip_counter, "field 'tvTripCounter'");
    target.tvTripCounter = finder.castView(view, R.id.tv_trip_counter, "field 'tvTripCounter'");
    view = finder.findRequiredView(source, R.id.tv_km_counter, "field 'tvKmCounter'");
    target.tvKmCounter = finder.castView(view, R.id.tv_km_counter, "field 'tvKmCounter'");
    view = finder.findRequiredView(source, R.id.tv_no_trip_message, "field 'tvNoTripMessage'");
    target.tvNoTripMessage = finder.castView(view, R.id.tv_no_trip_message, "field 'tvNoTripMessage'");
    view = finder.findRequiredView(source, R.id.trip_container, "field 'tripContainer'");
    target.tripContainer = finder.castView(view, R.id.trip_container, "field 'tripContainer'");
    view = finder.findRequiredView(source, R.id.btn_confirm_shift_out, "field 'btnConfirmShiftOut' and method 'btnConfirmShiftOutClicked'");
    // The button field is declared as a plain View, so it is assigned without a cast.
    target.btnConfirmShiftOut = view;
    // DebouncingOnClickListener ignores any click that arrives before it has re-enabled itself on
    // the main thread. A fast double tap therefore calls confirm only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        // The click is forwarded to the activity's handler. That handler is protected, but this
        // binder can call it because it is in the same package.
        target.btnConfirmShiftOutClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Fields of the parent class are released first, in the same order bind used.
    super.unbind(target);

    // Setting each field to null drops the activity's references to the views. Any use of these
    // fields after unbind throws a NullPointerException.
    target.imgDriverAvatar = null;
    target.tvDriverName = null;
    target.tvDriverNo = null;
    target.tvDriverRating = null;
    target.tvRecapDate = null;
    target.tvRecapTime = null;
    target.tvEstimateEarning = null;
    target.tvEstimateEarningPlus = null;
    target.tvTripCounter = null;
    target.tvKmCounter = null;
    target.tvNoTripMessage = null;
    target.tripContainer = null;
    target.btnConfirmShiftOut = null;
  }
}
