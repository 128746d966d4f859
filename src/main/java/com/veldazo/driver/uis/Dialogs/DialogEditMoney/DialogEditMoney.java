/*
 * A non-cancelable dialog that asks for an integer money amount with an upper limit. Each show
 * refills the input with the default value and opens the keyboard. The positive button or Enter
 * validates the input: a value above the maximum shows an error and keeps the dialog open.
 * Otherwise the dialog closes and the weakly held listener gets the value.
 */
package com.veldazo.driver.uis.Dialogs.DialogEditMoney;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.StringRes;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veldazo.driver.R;
import com.veldazo.driver.utilities.DeviceUtils;
import com.veldazo.driver.utilities.FormatUtils;

import java.lang.ref.WeakReference;

public class DialogEditMoney extends Dialog {
    @Bind(R.id.tv_title) TextView tvTitle;
    @Bind(R.id.et_input) EditText etInput;

    private int defaultValue;
    private int maximumValue;
    /**
     * The dialog does not keep the listener alive, so if the listener has been collected, a submit
     * is silently dropped.
     */
    private WeakReference<DialogEditMoneyListener> listenerWeakReference;

    public DialogEditMoney(Context context, @StringRes int title, int defaultValue, int maximumValue) {
        super(context, R.style.Window_DialogStyle);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.dialog_edit_money);
        // Must follow setContentView, because the bound views are looked up in that layout and
        // tvTitle and etInput are used right after.
        ButterKnife.bind(this);
        tvTitle.setText(title);
        etInput.setOnKeyListener(new EditInputKeyListener());

        this.defaultValue = defaultValue;
        this.maximumValue = maximumValue;
    }

    @Override
    public void show() {
        super.show();
        // Reset on every show, so text from an earlier showing is replaced by the default and
        // fully selected, and typing overwrites it.
        setDefault(defaultValue);
        DeviceUtils.showKeyboard(getContext());
    }

    private void setDefault(int value) {
        etInput.setText(String.valueOf(value));
        etInput.selectAll();
        etInput.setError(null);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        DeviceUtils.hideKeyboard(getContext());
    }

    public void setListener(DialogEditMoneyListener listener) {
        this.listenerWeakReference = new WeakReference<>(listener);
    }

    @OnClick(R.id.btn_negative)
    protected void negativeClicked() {
        // Does not close the dialog: it puts 0 in the field and clears any error.
        setDefault(0);
    }

    @OnClick(R.id.btn_positive)
    protected void positiveClicked() {
        String valueStr = etInput.getText().toString();
        // An empty field counts as 0, so with a maximum of 500 an empty submit passes 0.
        if (TextUtils.isEmpty(valueStr)) valueStr = "0";
        // Read as a double, so a number too long for an int gets the maximum's error; any value
        // up to the maximum is exact.
        double value = Double.parseDouble(valueStr);
        // A value equal to maximumValue is accepted. Only larger ones keep the dialog open with
        // an error.
        if (value > maximumValue) {
            // For example, with maximum 500 and input 600, the message shows 500 as formatted by
            // FormatUtils.formatCurrency.
            String error = String.format("Not greater than %s", FormatUtils.formatCurrency(maximumValue));
            etInput.setError(error);
        } else {
            dismiss();
            // Dismissing first hides the keyboard before the listener runs, and the int cast drops
            // any fraction, so input 12.7 is delivered as 12.
            if (listenerWeakReference != null && listenerWeakReference.get() != null)
                listenerWeakReference.get().onSubmitNewMoneyValue((int) value);
        }
    }

    private class EditInputKeyListener implements View.OnKeyListener {

        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            // Only the key-down half of an Enter press submits, so one press calls positiveClicked
            // once, and the key-up returns false.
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

    public interface DialogEditMoneyListener {
        void onSubmitNewMoneyValue(int value);
    }
}
