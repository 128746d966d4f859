/*
 * Binds the root container and message text of a StartTripFragment by id and clears both on
 * unbind; a missing id makes bind fail with the quoted field description.
 */
package com.veldazo.driver.uis.Home.StartRiderTripFragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.veldazo.driver.R;

public class StartTripFragment$$ViewBinder<T extends com.veldazo.driver.uis.Home.StartRiderTripFragment.StartTripFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.root_container, "field 'rootContainer'");
    // Stored without a cast, since the field is a plain View.
    target.rootContainer = view;
    view = finder.findRequiredView(source, R.id.tv_message, "field 'tvMessage'");
    target.tvMessage = finder.castView(view, R.id.tv_message, "field 'tvMessage'");
  }

  @Override
  public void unbind(T target) {
    target.rootContainer = null;
    target.tvMessage = null;
  }
}
