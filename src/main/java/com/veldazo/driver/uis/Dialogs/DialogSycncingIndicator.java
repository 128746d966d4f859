package com.veldazo.driver.uis.Dialogs;

import android.app.Dialog;
import android.content.Context;

import com.veldazo.driver.R;

/**
 * Shown while the meter sends its stored trips. It cannot be cancelled; the screen dismisses it
 * when syncing ends or bad data arrives.
 */
public class DialogSycncingIndicator extends Dialog {
    public static DialogSycncingIndicator newInstance(Context context) {
        return new DialogSycncingIndicator(context);
    }

    public DialogSycncingIndicator(Context context) {
        super(context, R.style.Window_DialogStyle);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.dialog_syncing_indicator);
    }
}
