/*
 * Screen where the user types a pin code for a user passed in through the fragment arguments. The
 * fragment owns a VerifyPinCodeViewModel that runs the verify and resend requests and reports back
 * through its Listener methods. The steps must run in this order: newInstance stores the user,
 * onAttach takes the host as a ValidatePinCodeCallbacks, onCreate registers this fragment with the
 * view model, and onViewCreated hands it the user. It also scrolls the form into view when the
 * soft keyboard appears.
 */
package com.veldazo.driver.uis.launch.pincode;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.veldazo.driver.R;
import com.veldazo.driver.loggers.Logger;
import com.veldazo.driver.models.entities.User;
import com.veldazo.driver.uis.BaseViews.BaseComponent;
import com.veldazo.driver.uis.BaseViews.BaseSnackBarFragment;
import com.veldazo.driver.uis.launch.LaunchComponent;
import com.veldazo.driver.uis.launch.callbacks.ValidatePinCodeCallbacks;
import com.veldazo.driver.utilities.EditTextUtils;
import com.veldazo.driver.utilities.KeyBoardUtils;

public class ValidatePinCodeFragment extends BaseSnackBarFragment implements KeyBoardUtils.softKeyBoardListener, VerifyPinCodeViewModel.Listener {

    @Bind(R.id.scrollView)
    ScrollView scrollView;

    @Bind(R.id.content_view)
    View contentView;

    @Bind(R.id.form_content)
    View formContent;

    @Bind(R.id.et_pin_code)
    EditText etPinCode;

    @Bind(R.id.btn_next)
    View btnNext;

    @Bind(R.id.txt_resend_code)
    TextView txtResendCode;

    /**
     * Bundle key shared by newInstance, which writes the user, and onViewCreated, which reads it
     * back.
     */
    private static final String EXTRACT_USER = "extract-user";

    /**
     * Created with the fragment, so it already exists when injectComponent injects its services
     * and when onCreate initializes it.
     */
    private VerifyPinCodeViewModel mVerifyPinCodeViewModel = new VerifyPinCodeViewModel();
    private ValidatePinCodeCallbacks pinCodeListener;

    public ValidatePinCodeFragment() {
        // Required empty public constructor
    }

    public static ValidatePinCodeFragment newInstance(User currentUser) {

        Bundle bundle = new Bundle();
        bundle.putSerializable(EXTRACT_USER, currentUser);

        ValidatePinCodeFragment fragment = new ValidatePinCodeFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // A host that does not implement ValidatePinCodeCallbacks makes this cast throw a
        // ClassCastException on attach.
        pinCodeListener = (ValidatePinCodeCallbacks) context;
    }

    @Override
    public void injectComponent(BaseComponent component) {
        // For any other component type this method injects nothing into the fragment or the view
        // model.
        if (component instanceof LaunchComponent) {
            ((LaunchComponent) component).inject(this);
            ((LaunchComponent) component).inject(mVerifyPinCodeViewModel);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers this fragment as the view model's listener before any request can be started.
        mVerifyPinCodeViewModel.initialize(this);
    }

    @Override
    protected View setContentView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_validate_pin_code, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Bundle bundle = getArguments();

        // Without arguments the view model keeps no user, so it sends empty strings as the driver
        // id and phone.
        if (bundle != null) {
            mVerifyPinCodeViewModel.setTempUser((User) bundle.getSerializable(EXTRACT_USER));
        }

        KeyBoardUtils.detectSoftKeyBoard(contentView, this);
        // The posted task runs after layout, when the measured height is known; it fixes that
        // height as the minimum so later resizes cannot make the content shorter.
        contentView.post(new Runnable() {
            @Override
            public void run() {
                contentView.setMinimumHeight(contentView.getMeasuredHeight());
            }
        });
    }

    @Override
    public void onSoftKeyBoardHidden() {
        Logger.d(TAG, "onSoftKeyBoardHidden");
    }

    @Override
    public void onSoftKeyBoardShowing() {
        Logger.d(TAG, "onSoftKeyBoardShowing");
        scrollView.post(new Runnable() {
            @Override
            public void run() {
                // For example, a form measured at 400 px scrolls the view to y = 300.
                int formPosition = formContent.getMeasuredHeight() * 3 / 4; // Scroll down by three quarters of the form height
                scrollView.smoothScrollTo(0, formPosition);
            }
        });
    }

    @OnTextChanged(R.id.et_pin_code)
    void pinCodeTextWatcher() {
        // Removes the error background set by onValidateError as soon as the user edits the code.
        EditTextUtils.removeErrorBackground(etPinCode);

        String pinCode = etPinCode.getText().toString();

        // Only emptiness is checked: a single character enables Next, and there is no length or
        // format check.
        if (TextUtils.isEmpty(pinCode)) {
            btnNext.setEnabled(false);
        } else {
            btnNext.setEnabled(true);
        }
    }

    @OnClick(R.id.btn_next)
    void btnNextClicked() {
        // The dialog is dismissed in onValidateSuccess or onValidateError once the request
        // finishes.
        showLoadingDialog();
        mVerifyPinCodeViewModel.verifyPinCode(etPinCode.getText().toString());
    }

    @OnClick(R.id.txt_resend_code)
    protected void resendCodeClicked() {
        // The toast appears before the request is sent, whatever the request's outcome.
        Toast.makeText(getActivity(), getString(R.string.pin_code_resent), Toast.LENGTH_SHORT).show();
        mVerifyPinCodeViewModel.resendPinCode();
    }

    @Override
    public void onValidateSuccess(User tempUser) {
        dismissLoadingDialog();
        // Reads the pin from the field when the result arrives, not the value that was sent.
        pinCodeListener.onValidatePinCodeSuccess(tempUser, etPinCode.getText().toString());
    }

    @Override
    public void onValidateError(Throwable e) {
        dismissLoadingDialog();

        showTopErrorMessage(e.getMessage());
        EditTextUtils.setErrorBackground(etPinCode);
    }

    /**
     * Does nothing, so a successful resend gives no feedback beyond the earlier toast.
     */
    @Override
    public void onRequestPinCodeSuccess(User tempUser) {

    }

    @Override
    public void onRequestPinCodeError(Throwable e) {
        dismissLoadingDialog();
        showTopErrorMessage(e.getMessage());
    }
}
