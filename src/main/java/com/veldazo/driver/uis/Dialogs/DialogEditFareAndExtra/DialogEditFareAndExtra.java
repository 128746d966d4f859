/*
 * Lets the driver edit a trip fare and an extra amount in a dialog that cannot be cancelled. The
 * constructor stores the starting values. show(boolean) writes them into both fields, clears old
 * errors, selects and focuses one field and opens the keyboard. Submitting checks the fare against
 * a maximum and against zero, and the extra against its own maximum, marking the first field that
 * fails. On success the dialog closes and the whole-number amounts go to the listener, which is
 * held only weakly.
 */
package com.veldazo.driver.uis.Dialogs.DialogEditFareAndExtra;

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
import com.veldazo.driver.configs.Constants;
import com.veldazo.driver.utilities.DeviceUtils;
import com.veldazo.driver.utilities.FormatUtils;

import java.lang.ref.WeakReference;

public class DialogEditFareAndExtra extends Dialog {
    @Bind(R.id.et_fare)
    EditText etFare;

    @Bind(R.id.et_extra)
    EditText etExtra;


    public interface DialogEditFareAndExtraListener {
        void onSubmitNewMoneyValue(int newFare, int newExtra);
    }

    /**
     * Held weakly, so the dialog does not keep the listener alive; if it has been collected, a
     * submit is silently dropped.
     */
    private WeakReference<DialogEditFareAndExtraListener> weakReference;

    private int defaultExtra;
    private int defaultFare;


    public DialogEditFareAndExtra(Context context, int fare, int extra) {
        super(context, R.style.Window_DialogStyle);

        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.dialog_edit_fare_and_extra);
        ButterKnife.bind(this);

        this.defaultFare = fare;
        this.defaultExtra = extra;
        etExtra.setOnKeyListener(new ExtraInputKeyListener());
        etFare.setOnKeyListener(new FareInputKeyListener());
    }

    /**
     * Callers should open the dialog through this method; the plain show skips setDefaults, so the
     * fields keep whatever they held last.
     */
    public void show(boolean fareSelected) {
        setDefaults(fareSelected, defaultExtra, defaultFare);
        show();
    }

    private void setDefaults(boolean fareSelected, int extra, int fare) {
        etFare.setText(String.valueOf(fare));
        etFare.setError(null);

        etExtra.setText(String.valueOf(extra));
        etExtra.setError(null);

        if (fareSelected) {
            etFare.selectAll();
            etFare.requestFocus();
        } else {
            etExtra.selectAll();
            etExtra.requestFocus();
        }
        DeviceUtils.showKeyboard(getContext());
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Hiding the keyboard here covers every way of closing, including a successful submit.
        DeviceUtils.hideKeyboard(getContext());
    }

    public void setListener(DialogEditFareAndExtraListener listener) {
        weakReference = new WeakReference<>(listener);
    }

    @OnClick(R.id.btn_negative)
    void negativeClicked() {
        // The negative button does not close the dialog: it resets both fields to 0 and focuses
        // the extra field, leaving the stored defaults unchanged.
        setDefaults(false, 0, 0);
    }

    @OnClick(R.id.btn_positive)
    void positiveClicked() {
        String strFare = etFare.getText().toString();
        if (TextUtils.isEmpty(strFare)) {
            // An empty field counts as 0, which the check below rejects for the fare.
            strFare = "0";
        }
        // Both amounts are read as doubles, so a number too long for an int gets the limit's error;
        // any value within the limits is exact.
        double fare = Double.parseDouble(strFare);

        if (fare > Constants.MAXIMUM_FARE) {
            String errorMessage = String.format("Not greater than %s", FormatUtils.formatCurrency(Constants.MAXIMUM_FARE));
            etFare.setError(errorMessage);
            etFare.requestFocus();
            etFare.selectAll();
            return;
        } else if (fare <= 0) {
            String errorMessage = getContext().getString(R.string.edit_extra_trip_fare_zero_error);
            etFare.setError(errorMessage);
            etFare.requestFocus();
            etFare.selectAll();
            return;
        }

        String strExtra = etExtra.getText().toString();
        if (TextUtils.isEmpty(strExtra)) {
            strExtra = "0";
        }
        // Unlike the fare, the extra is only checked against its maximum, so an empty or 0 extra
        // is accepted.
        double extra = Double.parseDouble(strExtra);

        if (extra > Constants.MAXIMUM_EXTRA_FARE) {
            String errorMessage = String.format("Not greater than %s", FormatUtils.formatCurrency(Constants.MAXIMUM_EXTRA_FARE));
            etExtra.setError(errorMessage);
            etExtra.requestFocus();
            etExtra.selectAll();
            return;
        }

        dismiss();

        if (weakReference != null && weakReference.get() != null) {
            // The casts drop any fraction, so an entry of 12.7 is sent as 12.
            weakReference.get().onSubmitNewMoneyValue((int) fare, (int) extra);
        }
    }

    private class FareInputKeyListener implements View.OnKeyListener {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            // Enter in the fare field is consumed and does nothing, so the form cannot be
            // submitted from there.
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                return true;
            }
            return false;
        }
    }

    private class ExtraInputKeyListener implements View.OnKeyListener {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            // Only the key-down half of Enter submits, so one press runs positiveClicked once
            // rather than again on key-up.
            if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_ENTER)) {
                positiveClicked();
                return true;
            }
            return false;
        }
    }
}
