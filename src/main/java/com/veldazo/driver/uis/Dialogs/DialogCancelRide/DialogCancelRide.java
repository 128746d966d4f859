/*
 * Modal dialog that cancels the current ride once the driver types the cancel code held by the
 * booking cache. A matching code tells TripManager to cancel the order, clears the booking, marks
 * the car vacant and reports success to the listener. Each non-empty submission, by button or
 * Enter key, counts as one attempt. Past CONFIRM_CANCEL_RIDE_CODE_TIME attempts the dialog reports
 * failure and closes without checking the code.
 */
package com.veldazo.driver.uis.Dialogs.DialogCancelRide;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veldazo.driver.DriverApplication;
import com.veldazo.driver.R;
import com.veldazo.driver.configs.Constants;
import com.veldazo.driver.managers.TripManager.TripManager;
import com.veldazo.driver.memories.CarMemoryCache;
import com.veldazo.driver.memories.CurrentBookingMemoryCache;
import com.veldazo.driver.utilities.DeviceUtils;

import javax.inject.Inject;

public class DialogCancelRide extends Dialog {

    @Bind(R.id.et_confirm_ride_code) EditText etConfirmRideCode;

    @Inject TripManager tripManager;
    @Inject CarMemoryCache carSessionManager;
    @Inject CurrentBookingMemoryCache bookingSessionManager;

    /**
     * Counts non-empty submissions for the life of this instance; show() does not reset it.
     */
    private int confirmCancelRideCodeTime;
    /**
     * Must be set before a submission reaches a result, because both outcomes call it without a
     * null check.
     */
    private DialogCancelRideListener listener;

    public DialogCancelRide(Context context) {
        super(context, R.style.Window_DialogStyle);
        DriverApplication application = (DriverApplication) context.getApplicationContext();
        // Injection runs before anything below, so the managers are ready by the time a click can
        // arrive.
        application.getComponent().inject(this);

        // Back and outside touches cannot close the dialog, which leaves the two buttons as the
        // only ways out.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.dialog_cancel_ride);
        // Binding must follow setContentView, because it looks the views up in the content just
        // set.
        ButterKnife.bind(this);

        confirmCancelRideCodeTime = 0;
        etConfirmRideCode.setOnKeyListener(new EditInputKeyListener());
    }

    @Override
    public void show() {
        super.show();
        // Clears the previous entry and error each time, so a reopened dialog starts blank.
        etConfirmRideCode.setText("");
        etConfirmRideCode.setError(null);
        etConfirmRideCode.requestFocus();
        DeviceUtils.showKeyboard(getContext());
    }

    @Override
    public void dismiss() {
        super.dismiss();
        DeviceUtils.hideKeyboard(getContext());
    }

    public void setListener(DialogCancelRideListener listener) {
        this.listener = listener;
    }

    @OnClick(R.id.btn_negative)
    void btnNegativeClicked() {
        dismiss();
    }

    @OnClick(R.id.btn_positive)
    void btnPositiveClicked() {
        String codeStr = etConfirmRideCode.getText().toString();
        // Empty input is ignored and does not count as an attempt.
        if (!TextUtils.isEmpty(codeStr)) {
            confirmCancelRideCodeTime++;

            // If the limit is 3, submissions 1 to 3 are checked and the 4th reports failure
            // without a check.
            if (confirmCancelRideCodeTime > Constants.CONFIRM_CANCEL_RIDE_CODE_TIME) {
                listener.onCancelRideFailed();
                dismiss();

            } else {
                try {
                    // Non-numeric or overflowing input throws, is caught, and counts as an attempt
                    // with a wrong code.
                    int code = Integer.parseInt(codeStr);
                    if (code == bookingSessionManager.getCancelRideCode()) {
                        // The server is told before the booking, and with it the order id, is
                        // cleared.
                        tripManager.cancelRide(bookingSessionManager.getOrderID());
                        bookingSessionManager.clear();
                        carSessionManager.changeStatusToVacant();
                        listener.onCancelRideSuccess();
                        dismiss();

                    } else {
                        String errorMessage = getContext().getString(R.string.cancel_ride_error_message);
                        etConfirmRideCode.setError(errorMessage);
                    }

                } catch (NumberFormatException e) {
                    etConfirmRideCode.setError(getContext().getString(R.string.cancel_ride_error_message));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Pressing Enter in the field submits like the positive button. Only key-down triggers, so one
     * press submits once, and returning true keeps the key from reaching the field.
     */
    private class EditInputKeyListener implements View.OnKeyListener {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            // If the event is a key-down event on the ‘enter’ button
            if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_ENTER)) {
                // Perform action on key press
                btnPositiveClicked();
                return true;
            }
            return false;
        }
    }

    /**
     * Callbacks for the two ways the dialog closes after a submission; the negative button calls
     * neither.
     */
    public interface DialogCancelRideListener {
        void onCancelRideSuccess();
        void onCancelRideFailed();
    }
}
