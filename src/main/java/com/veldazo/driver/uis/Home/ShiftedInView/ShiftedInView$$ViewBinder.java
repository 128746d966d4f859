/*
 * Wires the views of a ShiftedInView to its fields and its start-or-close button to
 * btnStartShiftClicked, and clears those fields again on unbind. bind looks up each view by id
 * under source, casts it to the field's type and stores it on target. unbind nulls the same eleven
 * fields so their view references are dropped.
 */
package com.veldazo.driver.uis.Home.ShiftedInView;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.veldazo.driver.R;

public class ShiftedInView$$ViewBinder<T extends com.veldazo.driver.uis.Home.ShiftedInView.ShiftedInView> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable is reused for every lookup; each find is cast into its field before the
    // next find overwrites it.
    View view;
    // findRequiredView fails with the quoted description if the id is absent from source, so every
    // id here must exist in the inflated layout; the string only feeds that error message.
    view = finder.findRequiredView(source, R.id.iv_driver_avatar, "field 'ivDriverAvatar'");
    target.ivDriverAvatar = finder.castView(view, R.id.iv_driver_avatar, "field 'ivDriverAvatar'");
    view = finder.findRequiredView(source, R.id.tv_driver_name, "field 'tvDriverName'");
    target.tvDriverName = finder.castView(view, R.id.tv_driver_name, "field 'tvDriverName'");
    view = finder.findRequiredView(source, R.id.tv_driver_no, "field 'tvDriverNo'");
    target.tvDriverNo = finder.castView(view, R.id.tv_driver_no, "field 'tvDriverNo'");
    view = finder.findRequiredView(source, R.id.tv_driver_rating, "field 'tvDriverRating'");
    target.tvDriverRating = finder.castView(view, R.id.tv_driver_rating, "field 'tvDriverRating'");
    view = finder.findRequiredView(source, R.id.tv_shift_start_time, "field 'tvStartShiftTime'");
    target.tvStartShiftTime = finder.castView(view, R.id.tv_shift_start_time, "field 'tvStartShiftTime'");
    view = finder.findRequiredView(source, R.id.tv_shift_end_time, "field 'tvEndShiftTime'");
    target.tvEndShiftTime = finder.castView(view, R.id.tv_shift_end_time, "field 'tvEndShiftTime'");
    view = finder.findRequiredView(source, R.id.tv_shift_start_date, "field 'tvStartShiftDate'");
    target.tvStartShiftDate = finder.castView(view, R.id.tv_shift_start_date, "field 'tvStartShiftDate'");
    view = finder.findRequiredView(source, R.id.tv_shift_end_date, "field 'tvEndShiftDate'");
    target.tvEndShiftDate = finder.castView(view, R.id.tv_shift_end_date, "field 'tvEndShiftDate'");
    view = finder.findRequiredView(source, R.id.tv_car_no_value, "field 'tvCarNoValue'");
    target.tvCarNoValue = finder.castView(view, R.id.tv_car_no_value, "field 'tvCarNoValue'");
    view = finder.findRequiredView(source, R.id.tv_car_place_number_value, "field 'tvCarPlaceNumberValue'");
    target.tvCarPlaceNumberValue = finder.castView(view, R.id.tv_car_place_number_value, "field 'tvCarPlaceNumberValue'");
    // The description names both the field and the method because this one view serves both; the
    // listener below is attached to the same view object that was just cast into the field.
    view = finder.findRequiredView(source, R.id.btn_start_or_close, "field 'btnStartSIOOrClose' and method 'btnStartShiftClicked'");
    target.btnStartSIOOrClose = finder.castView(view, R.id.btn_start_or_close, "field 'btnStartSIOOrClose'");
    // DebouncingOnClickListener ignores clicks that arrive before the previous click's handling
    // has been released on the main thread, so rapid repeat taps do not each reach
    // btnStartShiftClicked.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          // Calls back on the target captured at bind time; unbind only clears fields, so this
          // listener stays attached to the button.
          target.btnStartShiftClicked();
        }
      });
  }

  @Override
  public void unbind(T target) {
    // Nulls exactly the fields bind set, in the same order; after this the view fields of target
    // cannot be used until bind runs again.
    target.ivDriverAvatar = null;
    target.tvDriverName = null;
    target.tvDriverNo = null;
    target.tvDriverRating = null;
    target.tvStartShiftTime = null;
    target.tvEndShiftTime = null;
    target.tvStartShiftDate = null;
    target.tvEndShiftDate = null;
    target.tvCarNoValue = null;
    target.tvCarPlaceNumberValue = null;
    target.btnStartSIOOrClose = null;
  }
}
