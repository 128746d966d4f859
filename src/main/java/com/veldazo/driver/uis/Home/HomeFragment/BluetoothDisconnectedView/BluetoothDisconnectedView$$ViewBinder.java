/*
 * Fills the views of a BluetoothDisconnectedView from its inflated layout and sends taps on the
 * reconnect text to tvReconnectClicked. unbind clears the same three fields that bind set.
 */
package com.veldazo.driver.uis.Home.HomeFragment.BluetoothDisconnectedView;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.veldazo.driver.R;

public class BluetoothDisconnectedView$$ViewBinder<T extends com.veldazo.driver.uis.Home.HomeFragment.BluetoothDisconnectedView.BluetoothDisconnectedView> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from the layout. The description names both
    // the field and the click method, so the error points at both uses of this view.
    view = finder.findRequiredView(source, R.id.tv_reconnect, "field 'tvReconnect' and method 'tvReconnectClicked'");
    target.tvReconnect = finder.castView(view, R.id.tv_reconnect, "field 'tvReconnect'");
    ((View)view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.tvReconnectClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_bluetooth_message, "field 'tvBluetoothMessage'");
    target.tvBluetoothMessage = finder.castView(view, R.id.tv_bluetooth_message, "field 'tvBluetoothMessage'");
    // The progress view is stored as a plain View, so no castView step is needed.
    view = finder.findRequiredView(source, R.id.progress_scanning, "field 'vScanProgress'");
    target.vScanProgress = view;
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the references to the views.
    target.tvReconnect = null;
    target.tvBluetoothMessage = null;
    target.vScanProgress = null;
  }
}
