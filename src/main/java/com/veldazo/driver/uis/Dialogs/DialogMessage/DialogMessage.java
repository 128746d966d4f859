/*
 * Builds a message dialog in one of two modes, chosen by the constructor. One mode has a single
 * positive button that reports to a SingleButtonListener. The other has a negative and a positive
 * button that report to a MessageDialogListener. Both public constructors first run the private
 * one, which inflates the layout and binds the four views, so the texts are set only after it. The
 * click handlers check both listener fields, and each constructor sets only its own, so a click
 * reaches at most one callback.
 */
package com.veldazo.driver.uis.Dialogs.DialogMessage;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.StringRes;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veldazo.driver.R;

/**
 * A titled message with either one button or a negative and a positive button. Each button closes
 * the dialog before its listener runs. It stays cancelable unless the caller says otherwise.
 */
public class DialogMessage extends Dialog {
    @Bind(R.id.tv_dialog_title) TextView tvTitle;
    @Bind(R.id.tv_dialog_message) TextView tvMessage;
    @Bind(R.id.btn_negative) TextView btnNegative;
    @Bind(R.id.btn_positive) TextView btnPositive;

    /**
     * At most one of these two is non-null; the other stays null for the dialog's whole life.
     */
    private SingleButtonListener singleButtonListener;
    private MessageDialogListener messageDialogListener;

    /**
     * One button only: the negative button is hidden and the positive one carries buttonText.
     */
    public DialogMessage(Context context, String title, String message, String buttonText,
                         SingleButtonListener listener) {
        this(context);
        singleButtonListener = listener;
        tvTitle.setText(title);
        tvMessage.setText(message);
        btnNegative.setVisibility(View.GONE);
        btnPositive.setText(buttonText);
    }

    public DialogMessage(Context context, @StringRes int title, @StringRes int message,
                         @StringRes int negativeText, @StringRes int positiveText,
                         MessageDialogListener listener) {
        this(context);
        messageDialogListener = listener;
        tvTitle.setText(title);
        tvMessage.setText(message);
        btnNegative.setText(negativeText);
        btnPositive.setText(positiveText);
    }

    /**
     * This must run before any view is touched, because the four bound fields stay null until
     * ButterKnife.bind.
     */
    private DialogMessage(Context context) {
        super(context, R.style.Window_DialogStyle);
        setContentView(R.layout.dialog_message);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.btn_negative)
    protected void negativeClicked() {
        // With no MessageDialogListener, as in single-button mode, the click only closes the
        // dialog.
        dismiss();
        if (messageDialogListener != null) {
            messageDialogListener.OnNegativeClicked();
        }
    }

    @OnClick(R.id.btn_positive)
    protected void positiveClicked() {
        // In single-button mode this reaches OnButtonClicked, and in two-button mode it reaches
        // OnPositiveClicked.
        dismiss();
        if (singleButtonListener != null) {
            singleButtonListener.OnButtonClicked();
        }
        if (messageDialogListener != null) {
            messageDialogListener.OnPositiveClicked();
        }
    }

    public interface SingleButtonListener {
        void OnButtonClicked();
    }

    public interface MessageDialogListener {
        void OnNegativeClicked();

        void OnPositiveClicked();
    }
}
