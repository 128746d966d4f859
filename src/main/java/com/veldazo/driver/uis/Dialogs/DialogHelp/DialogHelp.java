/*
 * A cancelable dialog that lists operator phone numbers from ApplicationConfig.getOperators().
 * Tapping a row closes the dialog and dials that operator through DeviceUtils.callPhoneNumber. The
 * dismiss button, back, or a tap outside just closes it.
 */
package com.veldazo.driver.uis.Dialogs.DialogHelp;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veldazo.driver.R;
import com.veldazo.driver.configs.ApplicationConfig;
import com.veldazo.driver.models.entities.Operator;
import com.veldazo.driver.utilities.DeviceUtils;

public class DialogHelp extends Dialog {
    @Bind(R.id.lv_operator_phone_number)ListView lvOperatorPhones;

    public DialogHelp(Context context) {
        super(context, R.style.Window_DialogStyle);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        setContentView(R.layout.dialog_help);
        ButterKnife.bind(this);

        HelpAdapter adapter = new HelpAdapter(context, ApplicationConfig.getOperators());
        lvOperatorPhones.setAdapter(adapter);
        lvOperatorPhones.setOnItemClickListener(new OperatorItemClick());
    }

    private void callOperator(Operator operator) {
        // A null operator is ignored and the dialog stays open.
        if (operator != null) {
            // Dismissed before dialing, so the dialog is already closed when the call starts.
            dismiss();
            DeviceUtils.callPhoneNumber(getContext(), operator.getPhoneNumber());
        }
    }

    @OnClick(R.id.btn_dismiss)
    void btnDismissClicked() {
        dismiss();
    }

    private class OperatorItemClick implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The operator is looked up by row position through ApplicationConfig.get, not read
            // from the adapter.
            Operator operator = ApplicationConfig.get(position);
            callOperator(operator);
        }
    }
}
