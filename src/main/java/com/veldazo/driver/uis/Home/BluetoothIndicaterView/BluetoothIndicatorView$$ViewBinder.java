/*
 * Connects BluetoothIndicatorView to its inflated layout. bind looks up each view by id, fills the
 * promptContent and triangleUp fields directly, and wires the reconnect and manual-mode buttons to
 * the view's package-private click methods. unbind clears the two fields but leaves the click
 * listeners on the buttons.
 */
package com.veldazo.driver.uis.Home.BluetoothIndicaterView;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.veldazo.driver.R;

public class BluetoothIndicatorView$$ViewBinder<T extends BluetoothIndicatorView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.prompt_content, "field 'promptContent'");
    target.promptContent = view;
    view = (View) finder.findRequiredView(source, R.id.img_triangle_up, "field 'triangleUp'");
    target.triangleUp = view;
    // findRequiredView fails with this description when the id is absent, and the debouncing
    // listener drops rapid repeat clicks.
    view = (View) finder.findRequiredView(source, R.id.btn_reconnect, "method 'btnReconnectBluetoothClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.btnReconnectBluetoothClicked();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.btn_manual_mode, "method 'btnManualModeClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.btnManualModeClicked();
      }
    });
  }

  @Override public void unbind(T target) {
    target.promptContent = null;
    target.triangleUp = null;
  }
}
