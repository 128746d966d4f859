/*
 * Attaches a HomeFragment's layout views to its fields and click handlers. bind looks up each view
 * by resource id in source through the Finder. Where the field's type is narrower than View, it
 * casts the view. It then stores the view on target, and for clickable ids it installs a
 * DebouncingOnClickListener that calls one fragment method. unbind nulls the same twenty fields
 * that bind fills, so the fragment must not read them after unbind. unbind removes no click
 * listeners; they stay on the views.
 */
package com.veldazo.driver.uis.Home.HomeFragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.veldazo.driver.R;

/**
 * T is bounded by HomeFragment, so one binder also serves subclasses, which inherit the same
 * fields and handler methods.
 */
public class HomeFragment$$ViewBinder<T extends HomeFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with an exception when an id is absent from source, and castView fails
   * when the view's type does not match the field. The quoted text names the field or method in
   * that message.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each click listener uses the view found just before
    // it, not a later value of this variable.
    View view;
    view = finder.findRequiredView(source, R.id.bluetooth_disconnect_view, "field 'bluetoothDisconnectedContainer'");
    target.bluetoothDisconnectedContainer = finder.castView(view, R.id.bluetooth_disconnect_view, "field 'bluetoothDisconnectedContainer'");
    view = finder.findRequiredView(source, R.id.confirm_arrival_view, "field 'pickupDetailsView'");
    target.pickupDetailsView = finder.castView(view, R.id.confirm_arrival_view, "field 'pickupDetailsView'");
    view = finder.findRequiredView(source, R.id.pick_up_rider_prompt_view, "field 'pickUpRiderPromptView'");
    target.pickUpRiderPromptView = finder.castView(view, R.id.pick_up_rider_prompt_view, "field 'pickUpRiderPromptView'");
    // enrouteTopContainer is declared as plain View, so it is assigned without a cast; the same
    // holds for the other container fields and tvHelp.
    view = finder.findRequiredView(source, R.id.enroute_top_container, "field 'enrouteTopContainer'");
    target.enrouteTopContainer = view;
    view = finder.findRequiredView(source, R.id.tv_enroute_pickup_address, "field 'tvEnroutePickUpAddress'");
    target.tvEnroutePickUpAddress = finder.castView(view, R.id.tv_enroute_pickup_address, "field 'tvEnroutePickUpAddress'");
    view = finder.findRequiredView(source, R.id.tv_enroute_time_arrive, "field 'tvEnrouteTimeArrive'");
    target.tvEnrouteTimeArrive = finder.castView(view, R.id.tv_enroute_time_arrive, "field 'tvEnrouteTimeArrive'");
    view = finder.findRequiredView(source, R.id.pg_drop_off_address, "field 'vPickupProgress'");
    target.vPickupProgress = view;
    view = finder.findRequiredView(source, R.id.shift_in_top_container, "field 'shiftInTopContainer'");
    target.shiftInTopContainer = view;
    view = finder.findRequiredView(source, R.id.progress_checking, "field 'progressChecking'");
    target.progressChecking = finder.castView(view, R.id.progress_checking, "field 'progressChecking'");
    // The description names both the field and the handler because this single lookup serves both
    // the field assignment and the listener below.
    view = finder.findRequiredView(source, R.id.tv_refresh, "field 'tvRefresh' and method 'onRefreshClicked'");
    target.tvRefresh = finder.castView(view, R.id.tv_refresh, "field 'tvRefresh'");
    // DebouncingOnClickListener ignores clicks that arrive before an earlier handled click has
    // been re-enabled by a posted message, so a fast double tap on refresh reaches
    // onRefreshClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onRefreshClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.bottom_container, "field 'bottomContainer'");
    target.bottomContainer = view;
    view = finder.findRequiredView(source, R.id.tv_shift_in_title, "field 'tvShiftInTitle'");
    target.tvShiftInTitle = finder.castView(view, R.id.tv_shift_in_title, "field 'tvShiftInTitle'");
    view = finder.findRequiredView(source, R.id.busy_top_container, "field 'busyTopContainer'");
    target.busyTopContainer = view;
    view = finder.findRequiredView(source, R.id.tv_busy_pickup_address, "field 'tvBusyPickUpAddress'");
    target.tvBusyPickUpAddress = finder.castView(view, R.id.tv_busy_pickup_address, "field 'tvBusyPickUpAddress'");
    view = finder.findRequiredView(source, R.id.start_trip_top_container, "field 'startTripTopContainer'");
    target.startTripTopContainer = view;
    view = finder.findRequiredView(source, R.id.tv_rider_no, "field 'tvRiderNo'");
    target.tvRiderNo = finder.castView(view, R.id.tv_rider_no, "field 'tvRiderNo'");
    view = finder.findRequiredView(source, R.id.start_trip_pager, "field 'startTripViewPager'");
    target.startTripViewPager = finder.castView(view, R.id.start_trip_pager, "field 'startTripViewPager'");
    view = finder.findRequiredView(source, R.id.btn_resume_shift, "field 'btnResumeShift' and method 'btnResumeShiftClicked'");
    target.btnResumeShift = finder.castView(view, R.id.btn_resume_shift, "field 'btnResumeShift'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.btnResumeShiftClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.away_top_layout, "field 'awayTopContainer'");
    target.awayTopContainer = view;
    // tvHelp is kept as a plain View yet still receives the SOS click listener.
    view = finder.findRequiredView(source, R.id.tv_help, "field 'tvHelp' and method 'btnSOSClicked'");
    target.tvHelp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.btnSOSClicked();
      }
    });
    // Ids from here on are bound only for their click methods, so no field is stored and unbind
    // has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.btn_my_location, "method 'OnBtnMyLocationClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnBtnMyLocationClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_mark_rider, "method 'OnBtnMarkRiderClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnBtnMarkRiderClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_report_issue, "method 'OnBtnReportIssueClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnBtnReportIssueClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_zoom_in, "method 'onMapZoomIn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onMapZoomIn();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_zoom_out, "method 'onMapZoomOut'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onMapZoomOut();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_stop_trip, "method 'btnEndRiderTripClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.btnEndRiderTripClicked();
      }
    });
  }

  /**
   * Nulls only the field references; the views themselves and their listeners are left as they
   * are.
   */
  @Override public void unbind(T target) {
    target.bluetoothDisconnectedContainer = null;
    target.pickupDetailsView = null;
    target.pickUpRiderPromptView = null;
    target.enrouteTopContainer = null;
    target.tvEnroutePickUpAddress = null;
    target.tvEnrouteTimeArrive = null;
    target.vPickupProgress = null;
    target.shiftInTopContainer = null;
    target.progressChecking = null;
    target.tvRefresh = null;
    target.bottomContainer = null;
    target.tvShiftInTitle = null;
    target.busyTopContainer = null;
    target.tvBusyPickUpAddress = null;
    target.startTripTopContainer = null;
    target.tvRiderNo = null;
    target.startTripViewPager = null;
    target.btnResumeShift = null;
    target.awayTopContainer = null;
    target.tvHelp = null;
  }
}
