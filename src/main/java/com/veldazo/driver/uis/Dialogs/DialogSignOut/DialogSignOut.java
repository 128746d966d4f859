/*
 * A windowed sign-out confirmation that cannot be cancelled. The negative button dismisses it and
 * then tells the listener given to setListener. The positive button only dismisses it.
 */
package com.veldazo.driver.uis.Dialogs.DialogSignOut;

import android.app.Dialog;
import android.content.Context;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veldazo.driver.R;

public class DialogSignOut extends Dialog {
  private SignOutListener listener;

  public DialogSignOut(Context context) {
    super(context, R.style.Window_DialogStyle);
    setCancelable(false);
    setCanceledOnTouchOutside(false);
    setContentView(R.layout.dialog_sign_out_layout);
    ButterKnife.bind(this);
  }

  public void setListener(SignOutListener listener) {
    this.listener = listener;
  }

  @OnClick(R.id.btn_negative)
  protected void submitSignOut() {
    // The dialog is dismissed before the callback runs, so it is already closed even if the
    // listener throws or opens another screen.
    dismiss();
    if (listener != null) {
      listener.onSubmitSignOut();
    }
  }

  @OnClick(R.id.btn_positive)
  protected void submitCancel() {
    dismiss();
  }

  public interface SignOutListener {
    void onSubmitSignOut();
  }
}
