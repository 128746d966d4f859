package com.veldazo.driver.uis.BaseViews;

import android.view.View;

import butterknife.ButterKnife;

import com.veldazo.driver.R;

/**
 * Binds the optional toolbar of any screen; screen binders extend this and call it first.
 */
public class BaseActivity$$ViewBinder<T extends BaseActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Optional: a layout without this id leaves the field null.
    view = finder.findOptionalView(source, R.id.toolbar, null);
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
  }

  @Override
  public void unbind(T target) {
    target.mToolbar = null;
  }
}
