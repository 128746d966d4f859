/*
 * A full-screen notice that shifting in failed. Back presses and taps outside are disabled, so the
 * go-back button, which dismisses the dialog, is the only way to close it.
 */
package com.veldazo.driver.uis.Dialogs.DialogShiftInFailed;

import android.app.Dialog;
import android.content.Context;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veldazo.driver.R;

public class DialogShiftInFailed extends Dialog {
  /**
   * Same as calling the constructor; it adds no setup of its own.
   */
  public static DialogShiftInFailed newInstance(Context context) {
    return new DialogShiftInFailed(context);
  }

  public DialogShiftInFailed(Context context) {
    super(context, R.style.FullScreen_DialogStyle);
    setCancelable(false);
    setCanceledOnTouchOutside(false);
    setContentView(R.layout.dialog_shift_in_failed_layout);
    ButterKnife.bind(this);
  }

  @OnClick(R.id.btn_go_back)
  protected void btnGoBackClicked() {
    dismiss();
  }
}
