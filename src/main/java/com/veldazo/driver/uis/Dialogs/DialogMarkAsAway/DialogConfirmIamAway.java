/*
 * A full-screen confirmation that cannot be cancelled, asking whether to mark the driver as away.
 * The constructor inflates the layout and binds the clicks. Submit dismisses the dialog and then
 * notifies the listener given to setListener. Cancel only dismisses it.
 */
package com.veldazo.driver.uis.Dialogs.DialogMarkAsAway;

import android.app.Dialog;
import android.content.Context;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veldazo.driver.R;

public class DialogConfirmIamAway extends Dialog {
  private DialogConfirmIamAwayListener listener;

  public DialogConfirmIamAway(Context context) {
    super(context, R.style.FullScreen_DialogStyle);
    setCancelable(false);
    setCanceledOnTouchOutside(false);
    setContentView(R.layout.layout_mark_away_confirm);
    ButterKnife.bind(this);
  }

  public void setListener(DialogConfirmIamAwayListener listener) {
    this.listener = listener;
  }

  @OnClick(R.id.btn_submit_mark_as_away)
  protected void submitMarkAsAwayClicked() {
    dismiss();
    // The listener is optional; with none set, submit just closes the dialog and nothing else
    // happens.
    if (listener != null) {
      listener.onSubmitIamAway();
    }
  }

  @OnClick(R.id.btn_cancel)
  protected void btnCancelClicked() {
    dismiss();
  }
}
