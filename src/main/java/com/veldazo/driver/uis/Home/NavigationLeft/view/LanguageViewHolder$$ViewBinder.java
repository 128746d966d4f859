/*
 * Binds the language row's title TextView to the holder's tvItemTitle field, failing with the
 * field name if the id is missing or is not a TextView; unbind clears the field to drop the view
 * reference.
 */
package com.veldazo.driver.uis.Home.NavigationLeft.view;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.veldazo.driver.R;

public class LanguageViewHolder$$ViewBinder<T extends LanguageViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view = finder.findRequiredView(source, R.id.tv_item_title, "field 'tvItemTitle'");
    target.tvItemTitle = finder.<TextView>castView(view, R.id.tv_item_title, "field 'tvItemTitle'");
  }

  @Override public void unbind(T target) {

    target.tvItemTitle = null;
  }
}
