package com.veldazo.driver.uis.Dialogs.DialogLoading;

import android.app.Dialog;
import android.content.Context;

import com.veldazo.driver.R;

/**
 * A spinner shown while a request runs. Back key and outside touch are ignored, so only the code
 * that showed it takes it down.
 */
public class DialogLoading extends Dialog {

    public DialogLoading(Context context) {
        super(context, R.style.Window_DialogStyle);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.dialog_loading);
    }
}
