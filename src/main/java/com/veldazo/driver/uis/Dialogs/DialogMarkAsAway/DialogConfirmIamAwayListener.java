/*
 * Callback that the away-confirmation dialog runs after its submit button has dismissed it.
 */
package com.veldazo.driver.uis.Dialogs.DialogMarkAsAway;

public interface DialogConfirmIamAwayListener {
  void onSubmitIamAway();
}
