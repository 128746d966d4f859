/*
 * Looks up the drawer row's icon, title and message-count views by id and assigns them to the
 * holder's fields, casting each to its widget type. findRequiredView and castView fail with the
 * given field description if an id is missing or the view has another type. unbind clears the
 * three fields so the holder no longer references those views.
 */
package com.veldazo.driver.uis.Home.NavigationLeft.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.veldazo.driver.R;

public class DrawerLeftViewHolder$$ViewBinder<T extends DrawerLeftViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view = finder.findRequiredView(source, R.id.iv_item_icon, "field 'ivItemIcon'");
    target.ivItemIcon = finder.<ImageView>castView(view, R.id.iv_item_icon, "field 'ivItemIcon'");

    View view1 = finder.findRequiredView(source, R.id.tv_item_title, "field 'tvItemTitle'");
    target.tvItemTitle = finder.<TextView>castView(view1, R.id.tv_item_title, "field 'tvItemTitle'");

    View view2 = finder.findRequiredView(source, R.id.tv_message_count, "field 'tvMessageCount'");
    target.tvMessageCount = finder.<TextView>castView(view2, R.id.tv_message_count, "field 'tvMessageCount'");
  }

  @Override public void unbind(T target) {

    target.ivItemIcon = null;

    target.tvItemTitle = null;
    target.tvMessageCount = null;
  }
}
