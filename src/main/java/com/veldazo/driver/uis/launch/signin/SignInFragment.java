/*
 * Login form for drivers. A click on the sign-in button shows a loading dialog and passes the
 * typed driver number and password to SignInViewModel. Submitting the forgot-password dialog sends
 * the driver number and phone number to the same view model. The view model answers through the
 * Listener methods at the end of the class, and each answer first dismisses the loading dialog. It
 * then either reports to the host via SignInCallbacks or shows the error text. The view model is
 * initialised with this fragment in onCreate and destroyed in onDestroy.
 */
package com.veldazo.driver.uis.launch.signin;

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
import com.veldazo.driver.uis.Dialogs.DialogForgotPassword.DialogForgotPassword;
import com.veldazo.driver.uis.launch.LaunchComponent;
import com.veldazo.driver.uis.launch.callbacks.SignInCallbacks;

/**
 * Sign-in form: driver number and password. Forgot password asks for the driver number and phone
 * and, once the server sends a PIN, hands the driver to the host for the PIN screen.
 */
public class SignInFragment extends BaseSnackBarFragment implements SignInViewModel.Listener,
        DialogForgotPassword.DialogForgotPasswordListener {

    /**
     * Set by SignInFragment$$ViewBinder from R.id.et_driver_no and cleared on unbind.
     */
    @Bind(R.id.et_driver_no)
    EditText etDriverNo;

    @Bind(R.id.et_password)
    EditText etPassword;

    /**
     * Created together with the fragment, and injected only when injectComponent receives a
     * LaunchComponent.
     */
    private SignInViewModel mSignInViewModel = new SignInViewModel();
    private SignInCallbacks mSignInCallbacks;

    public static SignInFragment newInstance() {
        return new SignInFragment();
    }

    public SignInFragment() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement SignInCallbacks, or this cast throws at attach time.
        mSignInCallbacks = (SignInCallbacks) context;
    }

    /**
     * A component that is not a LaunchComponent injects neither the fragment nor its view model.
     */
    @Override
    public void injectComponent(BaseComponent component) {
        if (component instanceof LaunchComponent) {
            ((LaunchComponent) component).inject(this);
            ((LaunchComponent) component).inject(mSignInViewModel);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers this fragment as the view model's listener; the answers below depend on it.
        mSignInViewModel.initialize(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs on destroy so the view model stops answering a fragment that is gone.
        mSignInViewModel.destroy();
    }

    @Override
    protected View setContentView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_sign_in, container, false);
    }

    @OnClick(R.id.btn_sign_in)
    void btnSignInClicked() {
        // Each outcome below dismisses the loading dialog again.
        showLoadingDialog();
        // The fields are read at click time and passed as typed, with no trimming here.
        mSignInViewModel.login(etDriverNo.getText().toString(), etPassword.getText().toString());
    }

    @OnClick(R.id.tv_forgot_password)
    void forgotPasswordClicked() {
        // The dialog reports back through onSubmitForgotPassword because this fragment is set as
        // its listener.
        DialogForgotPassword dialogForgotPassword = new DialogForgotPassword(getActivity());
        dialogForgotPassword.setListener(this);
        dialogForgotPassword.show();
    }

    @Override
    public void onSubmitForgotPassword(String driverNo, String phoneNumber) {
        showLoadingDialog();
        // The phone check answers through onRequestPinCodeSuccess or onRequestPinCodeError.
        mSignInViewModel.validatePhoneNumber(driverNo, phoneNumber);
    }

    @Override
    public void onLoginSuccess() {
        dismissLoadingDialog();
        // Only the host decides what follows a successful login.
        mSignInCallbacks.onSignInSuccessful();
    }

    @Override
    public void onLoginError(Throwable e) {
        dismissLoadingDialog();
        // The error's message text is shown as the top error message.
        showTopErrorMessage(e.getMessage());
    }

    @Override
    public void onRequestPinCodeSuccess(User user) {
        dismissLoadingDialog();
        // The same host callback that SignUpFragment uses, so both paths lead to the PIN step.
        mSignInCallbacks.onRequestPinSuccess(user);
    }

    @Override
    public void onRequestPinCodeError(Throwable e) {
        dismissLoadingDialog();
        showTopErrorMessage(e.getMessage());
    }
}
