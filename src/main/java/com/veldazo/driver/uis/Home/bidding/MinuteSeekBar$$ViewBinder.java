/*
 * Binds MinuteSeekBar's five views by id into its fields and routes touches on the content view to
 * seekBarTouchEvent. unbind clears the fields again.
 */
package com.veldazo.driver.uis.Home.bidding;

import android.view.MotionEvent;
import android.view.View;

import butterknife.ButterKnife;

import com.veldazo.driver.R;

public class MinuteSeekBar$$ViewBinder<T extends MinuteSeekBar> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the layout lacks the id, naming the field and method in its
    // message.
    view = (View) finder.findRequiredView(source, R.id.seek_bar_content, "field 'seekBarContent' and method 'seekBarTouchEvent'");
    target.seekBarContent = view;
    // The listener returns seekBarTouchEvent's result. That result decides whether the content
    // view keeps receiving the rest of the touch stream.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override public boolean onTouch(View p0, MotionEvent p1) {
        return target.seekBarTouchEvent(p0, p1);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.seek_bar_bg, "field 'seekBarBackground'");
    target.seekBarBackground = view;
    view = (View) finder.findRequiredView(source, R.id.seek_bar_thumb, "field 'seekBarThumb'");
    target.seekBarThumb = view;
    view = (View) finder.findRequiredView(source, R.id.seek_bar_left_process, "field 'leftProcess'");
    target.leftProcess = view;
    view = (View) finder.findRequiredView(source, R.id.seek_bar_right_process, "field 'rightProcess'");
    target.rightProcess = view;
  }

  @Override public void unbind(T target) {
    target.seekBarContent = null;
    target.seekBarBackground = null;
    target.seekBarThumb = null;
    target.leftProcess = null;
    target.rightProcess = null;
  }
}
