/*
 * Collects a driver number and a phone number, both required, and passes them to a listener. Each
 * show clears both fields and their errors, focuses the driver-number field and opens the
 * keyboard. Submitting, by the positive button or Enter in the phone field, checks the fields in
 * order and stops at the first empty one with an error. Otherwise it normalizes the driver number
 * with ApplicationUtils.correctDriverNo, closes the dialog and calls the listener.
 */
package com.veldazo.driver.uis.Dialogs.DialogForgotPassword;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veldazo.driver.R;
import com.veldazo.driver.utilities.ApplicationUtils;
import com.veldazo.driver.utilities.DeviceUtils;

public class DialogForgotPassword extends Dialog {
    @Bind(R.id.et_driver_no) EditText etDriverNo;
    @Bind(R.id.et_phone_number) EditText etPhoneNumber;

    private DialogForgotPasswordListener listener;

    public DialogForgotPassword(Context context) {
        super(context, R.style.Window_DialogStyle);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.dialog_forgot_password);
        ButterKnife.bind(this);
        etPhoneNumber.setOnKeyListener(new PhoneNumberEditInputKeyListener());
        etDriverNo.setOnKeyListener(new DriverNoInputKeyListener());
    }

    @Override
    public void show() {
        super.show();
        etDriverNo.setText("");
        etDriverNo.setError(null);
        etDriverNo.requestFocus();
        etPhoneNumber.setText("");
        etPhoneNumber.setError(null);
        DeviceUtils.showKeyboard(getContext());
    }

    @Override
    public void dismiss() {
        super.dismiss();
        DeviceUtils.hideKeyboard(getContext());
    }

    public void setListener(DialogForgotPasswordListener listener) {
        this.listener = listener;
    }

    @OnClick(R.id.btn_negative)
    protected void negativeClicked() {
        dismiss();
    }

    @OnClick(R.id.btn_positive)
    protected void positiveClicked() {
        // With no listener set, submitting does nothing: no validation runs and the dialog stays
        // open.
        if (listener != null) {
            String driverNoStr = etDriverNo.getText().toString();
            // The driver number is checked first, so when both fields are empty only it gets an
            // error and the focus.
            if (TextUtils.isEmpty(driverNoStr)) {
                etDriverNo.setError(getContext().getString(R.string.forgot_password_empty_driver_no));
                etDriverNo.requestFocus();
                etDriverNo.selectAll();
                return;
            }

            String phoneStr = etPhoneNumber.getText().toString();
            if (TextUtils.isEmpty(phoneStr)) {
                etPhoneNumber.setError(getContext().getString(R.string.forgot_password_empty_phone_number));
                etPhoneNumber.requestFocus();
                etPhoneNumber.selectAll();
                return;
            }

            // Only the driver number is normalized; the phone number is passed as typed.
            driverNoStr = ApplicationUtils.correctDriverNo(driverNoStr);
            dismiss();
            listener.onSubmitForgotPassword(driverNoStr, phoneStr);
        }
    }

    private class DriverNoInputKeyListener implements View.OnKeyListener {

        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            // Returning true for Enter, on both key-down and key-up, consumes the key in the
            // driver-number field, so Enter there never submits. Other keys pass through.
            switch (keyCode) {
                case KeyEvent.KEYCODE_ENTER:
                    return true;
            }
            return false;
        }
    }

    private class PhoneNumberEditInputKeyListener implements View.OnKeyListener {

        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            // Only key-down submits, so one Enter press in the phone field runs positiveClicked
            // once.
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                switch (keyCode) {
                    case KeyEvent.KEYCODE_ENTER:
                        positiveClicked();
                        return true;
                }
            }
            return false;
        }
    }

    public interface DialogForgotPasswordListener {
        void onSubmitForgotPassword(String driverNo, String phoneNumber);
    }
}
