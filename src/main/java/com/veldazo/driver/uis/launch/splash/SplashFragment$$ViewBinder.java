/*
 * Generated binder that fills the splash fragment's splashView and tvVersion fields from its
 * layout and clears them again on unbind.
 */
package com.veldazo.driver.uis.launch.splash;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.veldazo.driver.R;

// Generated code from Butter Knife. Do not modify!
public class SplashFragment$$ViewBinder<T extends com.veldazo.driver.uis.launch.splash.SplashFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is missing, naming the field in its message; castView types
    // tv_version as a TextView.
    view = finder.findRequiredView(source, R.id.splash, "field 'splashView'");
    target.splashView = view;
    view = finder.findRequiredView(source, R.id.tv_version, "field 'tvVersion'");
    target.tvVersion = finder.castView(view, R.id.tv_version, "field 'tvVersion'");
  }

  @Override public void unbind(T target) {
    target.splashView = null;
    target.tvVersion = null;
  }
}
