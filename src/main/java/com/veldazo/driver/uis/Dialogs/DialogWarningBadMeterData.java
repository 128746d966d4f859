package com.veldazo.driver.uis.Dialogs;

import android.app.Dialog;
import android.content.Context;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veldazo.driver.R;

/**
 * Warns that the meter sent data that could not be read. Its button is the only way out, and it
 * informs no listener.
 */
public class DialogWarningBadMeterData extends Dialog {
    public static DialogWarningBadMeterData newInstance(Context context) {
        return new DialogWarningBadMeterData(context);
    }

    public DialogWarningBadMeterData(Context context) {
        super(context, R.style.Window_DialogStyle);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.dialog_warning_bad_meter_data);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.btn_bad_meter_data_ok)
    protected void btnOkClicked() {
        dismiss();
    }
}
