/*
 * Wires PickUpRiderPromptView to its layout: two text views are looked up and stored in its
 * fields, and the navigate and cancel buttons get click listeners that call its methods.
 */
package com.veldazo.driver.uis.Home.HomeFragment.PickUpPromptView;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.veldazo.driver.R;

public class PickUpRiderPromptView$$ViewBinder<T extends PickUpRiderPromptView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_marked_by, "field 'tvMarkedBy'");
    target.tvMarkedBy = finder.castView(view, R.id.tv_marked_by, "field 'tvMarkedBy'");
    view = finder.findRequiredView(source, R.id.tv_pick_up_address, "field 'tvPickUpAddress'");
    target.tvPickUpAddress = finder.castView(view, R.id.tv_pick_up_address, "field 'tvPickUpAddress'");
    view = finder.findRequiredView(source, R.id.btn_navigate, "method 'btnNavigateClicked'");
    // Debounced listener, so rapid repeat taps do not fire the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.btnNavigateClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_cancel, "method 'btnCancelClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.btnCancelClicked();
      }
    });
  }

  /**
   * Only the two text fields are cleared; the buttons were never stored, and their listeners stay
   * attached to the views.
   */
  @Override public void unbind(T target) {
    target.tvMarkedBy = null;
    target.tvPickUpAddress = null;
  }
}
