/*
 * Requests a PIN for a new driver. The button shows a loading dialog and passes the typed driver
 * number and phone to SignUpViewModel. The view model, set up in onCreate with this fragment as
 * its listener and destroyed in onDestroy, answers through the two Listener methods. Each answer
 * dismisses the loading dialog. Success then goes to the host's onRequestPinSuccess, and failure
 * shows the error message.
 */
package com.veldazo.driver.uis.launch.signup;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.veldazo.driver.R;
import com.veldazo.driver.models.entities.User;
import com.veldazo.driver.uis.BaseViews.BaseComponent;
import com.veldazo.driver.uis.BaseViews.BaseSnackBarFragment;
import com.veldazo.driver.uis.launch.LaunchComponent;
import com.veldazo.driver.uis.launch.callbacks.SignInCallbacks;

/**
 * First sign-in: the driver number and phone ask the server for a PIN, and the host then opens
 * the PIN screen through the same callback that forgot password uses.
 */
public class SignUpFragment extends BaseSnackBarFragment implements SignUpViewModel.Listener {

    @Bind(R.id.et_driver_no)
    EditText etDriverNo;

    @Bind(R.id.et_phone_number)
    EditText etPhoneNumber;

    /**
     * Injected only when injectComponent gets a LaunchComponent.
     */
    private SignUpViewModel mSignUpViewModel = new SignUpViewModel();
    private SignInCallbacks mSignInCallbacks;

    public static SignUpFragment newInstance() {
        return new SignUpFragment();
    }

    public SignUpFragment() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement SignInCallbacks, or this cast throws at attach time.
        mSignInCallbacks = (SignInCallbacks) context;
    }

    @Override
    public void injectComponent(BaseComponent component) {
        // Any other component leaves both the fragment and its view model uninjected.
        if (component instanceof LaunchComponent) {
            ((LaunchComponent) component).inject(this);
            ((LaunchComponent) component).inject(mSignUpViewModel);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before a click, since the answers come back through this listener.
        mSignUpViewModel.initialize(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mSignUpViewModel.destroy();
    }

    @Override
    protected View setContentView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_sign_up, container, false);
    }

    @OnClick(R.id.btn_sign_up)
    void btnSignUpClicked() {
        showLoadingDialog();
        // Values are taken exactly as typed when the button is clicked.
        mSignUpViewModel.requestPinCode(etDriverNo.getText().toString(), etPhoneNumber.getText().toString());
    }

    @Override
    public void onRequestPinCodeSuccess(User user) {
        dismissLoadingDialog();
        // The host gets the returned User and moves to the PIN screen.
        mSignInCallbacks.onRequestPinSuccess(user);
    }

    @Override
    public void onRequestPinCodeError(Throwable e) {
        dismissLoadingDialog();
        // The failure's message is shown at the top; the form keeps what was typed.
        showTopErrorMessage(e.getMessage());
    }
}
