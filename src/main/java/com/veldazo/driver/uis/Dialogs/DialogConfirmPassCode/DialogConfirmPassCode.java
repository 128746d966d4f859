/*
 * Modal dialog in which the driver enters the booking's payment pass code before a time limit runs
 * out. A matching code records success through the booking cache and TripManager, then tells the
 * listener. Giving up has three triggers: too many attempts, the timeout, or confirming
 * cancellation in a follow-up message dialog. All three go through submitCancelConfirmPassCode,
 * which records the failure and switches the booking to its fallback. Opening starts the timer and
 * closing stops it, so each show must be matched by a dismiss.
 */
package com.veldazo.driver.uis.Dialogs.DialogConfirmPassCode;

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
import com.veldazo.driver.memories.CurrentBookingMemoryCache;
import com.veldazo.driver.uis.BaseViews.BriefObserver;
import com.veldazo.driver.uis.Dialogs.DialogMessage.DialogMessage;
import com.veldazo.driver.utilities.DeviceUtils;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DialogConfirmPassCode extends Dialog {

    @Bind(R.id.et_confirm_driver_code) EditText etConfirmCode;

    @Inject TripManager tripManager;
    @Inject CurrentBookingMemoryCache bookingSessionManager;

    /**
     * Set only by show(boolean); plain show() keeps the last value, which starts as false. It
     * picks the fallback applied on failure.
     */
    private boolean isEasyRide;
    /**
     * Unlike the cancel-ride dialog, this count restarts at zero on every show().
     */
    private int confirmPaymentCodeTime;
    private DialogConfirmPassCodeListener listener;
    /**
     * Handle for the running timeout; dismiss unsubscribes it so it cannot fire after the dialog
     * closes.
     */
    private Subscription intervalSubscription;

    public DialogConfirmPassCode(Context context) {
        super(context, R.style.Window_DialogStyle);
        DriverApplication application = (DriverApplication) context.getApplicationContext();
        application.getComponent().inject(this);

        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.dialog_confirm_pass_code);
        ButterKnife.bind(this);

        confirmPaymentCodeTime = 0;
        etConfirmCode.setOnKeyListener(new EditInputKeyListener());
    }

    @Override
    public void show() {
        super.show();
        confirmPaymentCodeTime = 0;
        etConfirmCode.setText("");
        etConfirmCode.setError(null);
        etConfirmCode.requestFocus();
        DeviceUtils.showKeyboard(getContext());

        // The timer starts after the fields are reset, so the time limit counts from when the
        // dialog appears.
        startPassCodeTimeOut();
    }

    public void show(boolean isEasyRide) {
        this.isEasyRide = isEasyRide;
        show();
    }

    @Override
    public void dismiss () {
        super.dismiss();
        // Stopping the timer here covers every path that closes the dialog, including success and
        // failure.
        releasePassCodeTimeOut();
        DeviceUtils.hideKeyboard(getContext());
    }

    public void setListener(DialogConfirmPassCodeListener listener) {
        this.listener = listener;
    }

    private void startPassCodeTimeOut() {
        // The first tick comes after 180 s and is handed to the main thread, where the failure
        // path may touch the views. onNext unsubscribes first so the failure path runs only once.
        intervalSubscription =
            Observable.interval(Constants.PAYMENT_PASS_CODE_CONFIRM_TIME_OUT, TimeUnit.SECONDS, Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BriefObserver<Long>() {
                @Override
                public void onNext(Long aLong) {
                    DialogConfirmPassCode.this.releasePassCodeTimeOut();
                    DialogConfirmPassCode.this.submitCancelConfirmPassCode();
                }
            });
    }

    /**
     * Does nothing if no timer was started or it is already stopped, so repeated dismiss calls are
     * harmless.
     */
    private void releasePassCodeTimeOut() {
        if (intervalSubscription != null && !intervalSubscription.isUnsubscribed()) {
            intervalSubscription.unsubscribe();
        }
    }

    @OnClick(R.id.btn_negative)
    void btnNegativeClicked() {
        // Asks before giving up; the timer keeps running while this message is open.
        new DialogMessage(
                getContext(),
                R.string.cancel_pass_code_title,
                R.string.cancel_pass_code_message,
                R.string.cancel_pass_code_button_negative,
                R.string.cancel_pass_code_button_positive,
                new DialogMessage.MessageDialogListener() {
                    @Override
                    public void OnNegativeClicked() {
                        // Declining returns the driver to code entry and brings the keyboard back.
                        DeviceUtils.showKeyboard(DialogConfirmPassCode.this.getContext());
                    }

                    @Override
                    public void OnPositiveClicked() {
                        submitCancelConfirmPassCode();
                    }
                }
        ).show();
    }

    /**
     * Shared failure path for the timeout, the attempt limit and a confirmed cancel. It records
     * the failure with the attempts made so far, notifies TripManager, and moves the booking to a
     * cash payment or to the easy-ride update depending on isEasyRide. The listener must be set.
     */
    private void submitCancelConfirmPassCode() {
        bookingSessionManager.markConfirmPaymentFailed(true, confirmPaymentCodeTime);
        tripManager.validatePassCode();
        if (isEasyRide) {
            bookingSessionManager.updateBookingToBingo();
        } else {
            bookingSessionManager.changePaymentMethodToCash();
        }
        listener.onConfirmPaymentCodeFailed();
        dismiss();
    }

    @OnClick(R.id.btn_positive)
    void btnPositiveClicked() {
        String codeStr = etConfirmCode.getText().toString();
        // Empty input is ignored and not counted.
        if (!TextUtils.isEmpty(codeStr)) {
            confirmPaymentCodeTime++;

            try {
                int code = Integer.parseInt(codeStr);
                if (code == bookingSessionManager.getPassCode()) {
                    bookingSessionManager.markConfirmPaymentFailed(false, confirmPaymentCodeTime);
                    bookingSessionManager.markConfirmedPassCode();
                    tripManager.validatePassCode();
                    listener.onConfirmPaymentCodeSuccess();
                    dismiss();
                    // Returning here skips the limit check, so a correct code on the last allowed
                    // attempt still succeeds.
                    return;

                } else {
                    String errorMessage = getContext().getString(R.string.confirm_payment_code_error_message);
                    etConfirmCode.setError(errorMessage);
                    // Selecting the wrong entry lets the next keystrokes replace it.
                    etConfirmCode.selectAll();
                }

            } catch (Exception e) {
                // Non-numeric or overflowing input lands here. It is logged and still counts
                // toward the limit.
                e.printStackTrace();
            }

            // With a limit of 3, the third wrong or unreadable entry shows its error and then
            // gives up at once.
            if (confirmPaymentCodeTime >= Constants.CONFIRM_PAYMENT_CODE_TIME) {
                submitCancelConfirmPassCode();
            }
        }
    }

    /**
     * Enter on key-down submits like the positive button and consumes the event; every other key
     * passes through.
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
     * The failure callback fires for the timeout, the attempt limit and a confirmed cancel alike.
     */
    public interface DialogConfirmPassCodeListener {
        void onConfirmPaymentCodeSuccess();
        void onConfirmPaymentCodeFailed();
    }


}
