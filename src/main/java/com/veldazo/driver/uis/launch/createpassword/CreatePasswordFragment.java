/*
 * Collects and confirms a new password and passes it to CreatePasswordViewModel. The user and the
 * PIN arrive as fragment arguments and are copied into the view model once the view exists. Edits
 * to either password field re-check the input and toggle the submit button. A submit shows a
 * loading dialog, and each of the three view-model outcomes dismisses it. Success results are
 * forwarded to the hosting Context, which must implement CreatePasswordCallbacks.
 */
package com.veldazo.driver.uis.launch.createpassword;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;

import butterknife.Bind;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.veldazo.driver.R;
import com.veldazo.driver.models.entities.User;
import com.veldazo.driver.uis.BaseViews.BaseComponent;
import com.veldazo.driver.uis.BaseViews.BaseSnackBarFragment;
import com.veldazo.driver.uis.launch.LaunchComponent;
import com.veldazo.driver.uis.launch.callbacks.CreatePasswordCallbacks;

import java.lang.ref.WeakReference;

public class CreatePasswordFragment extends BaseSnackBarFragment implements CreatePasswordViewModel.Listener {

    /**
     * The view model is created in the constructor rather than injected, so injectComponent has to
     * inject it by hand.
     */
    private CreatePasswordViewModel mCreatePasswordViewModel;
    private static final String BUNDLE_PIN = "bundle_pin";
    private static  final String BUNDLE_USER = "bundle_user";
    public static final int  MINIMUM_PASSWORD_LENGTH = 8;
    /**
     * The host is held weakly and checked with get() on every use, so this fragment never keeps a
     * destroyed activity alive.
     */
    private WeakReference<CreatePasswordCallbacks> mListenerWeakReference;

    @Bind(R.id.scrollView)
    ScrollView vScrollView;

    @Bind(R.id.content_view)
    View vContentView;

    @Bind(R.id.form_content)
    View vFormContent;

    // password
    @Bind(R.id.et_password)
    EditText vPassword;

    @Bind(R.id.btn_create_password)
    View vSubmit;

    @Bind(R.id.et_confirm_password)
    EditText vConfirmPassword;


    /**
     * Callers should use this factory so that the user and the PIN survive fragment recreation
     * through the arguments Bundle.
     */
    public static CreatePasswordFragment newInstance(User currentUser, String pinCode) {
        Bundle args = new Bundle();
        args.putSerializable(BUNDLE_USER, currentUser);
        args.putString(BUNDLE_PIN, pinCode);
        CreatePasswordFragment fragment = new CreatePasswordFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public CreatePasswordFragment(){
        mCreatePasswordViewModel = new CreatePasswordViewModel();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host activity does not implement
        // CreatePasswordCallbacks.
        mListenerWeakReference = new WeakReference<>( (CreatePasswordCallbacks) context);
    }

    @Override
    public void injectComponent(BaseComponent component) {
        // Any other component type is ignored silently, which leaves mDriverServices unset and
        // makes createPassword fail.
        if (component instanceof LaunchComponent) {
            ((LaunchComponent) component).inject(this);
            ((LaunchComponent) component).inject(mCreatePasswordViewModel);
        }

    }

    @Override
    protected View setContentView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_create_password, container, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hands this fragment to the view model as its Listener before any request can be started
        // from the UI.
        mCreatePasswordViewModel.initialize(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Paired with initialize in onCreate, so the view model's lifetime matches the fragment's
        // lifetime, not the view's.
        mCreatePasswordViewModel.destroy();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        // Without arguments, the view model keeps a null PIN and sends an empty driver ID.
        if (bundle != null) {
            mCreatePasswordViewModel.setPinCode(bundle.getString(BUNDLE_PIN));
            mCreatePasswordViewModel.setTempUser((User) bundle.getSerializable(BUNDLE_USER));
        }
    }

    @OnTextChanged(value = {R.id.et_password, R.id.et_confirm_password})
    protected void passwordTextWatcher() {
        String password = vPassword.getText().toString();
        String confirmPassword = vConfirmPassword.getText().toString();
        // Submit is enabled only when the passwords match and have at least 8 characters. For
        // example, "abc12345" typed twice enables it. "abc1234" is too short, and "abc12345" with
        // "abc12346" does not match, so both disable it.
        if (TextUtils.isEmpty(password) || TextUtils.isEmpty(confirmPassword) || (password.length() < MINIMUM_PASSWORD_LENGTH) || !password.equals(confirmPassword)) {
            vSubmit.setEnabled(false);
        } else {
            vSubmit.setEnabled(true);
        }
    }

    @OnClick(R.id.btn_create_password)
    protected void btnCreatePasswordClicked() {
        // The confirm field is not sent, because the watcher above allows a click only when both
        // fields match.
        showLoadingDialog();
        mCreatePasswordViewModel.createPassword(vPassword.getText().toString());
    }
    @Override
    public void onGoToSuccessPage() {
        dismissLoadingDialog();
        // The host may already be gone, for example after rotation. In that case the dialog is
        // still dismissed but nothing navigates.
        if (mListenerWeakReference != null && mListenerWeakReference.get() != null) {
            mListenerWeakReference.get().onGotoSuccessPage();
        }
    }

    @Override
    public void onGoToHomePage() {
        dismissLoadingDialog();
        if (mListenerWeakReference != null && mListenerWeakReference.get() != null) {
            mListenerWeakReference.get().onGoToHomePage();
        }
    }

    @Override
    public void onCreatePasswordError(Throwable e) {
        dismissLoadingDialog();
        // The message comes from the failing Throwable and may be null.
        showTopErrorMessage(e.getMessage());
    }
}
