/*
 * Shows the splash screen with the app version and asks for location, phone, Wi-Fi, Bluetooth and
 * call permissions. Once they are granted, SplashViewModel checks the SIM and the driver's sign-in
 * state. The view model answers through the Listener methods here: each first dismisses the
 * loading dialog, then either shows a dialog whose button finishes the activity or asks the host's
 * SplashCallbacks to open sign-up or sign-in. The host is captured in onAttach, and the view model
 * is injected along with the fragment, initialized in onViewCreated and destroyed in
 * onDestroyView.
 */
package com.veldazo.driver.uis.launch.splash;

import android.Manifest;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;

import com.veldazo.driver.R;
import com.veldazo.driver.uis.BaseViews.BaseComponent;
import com.veldazo.driver.uis.BaseViews.BaseSnackBarFragment;
import com.veldazo.driver.uis.BaseViews.BriefObserver;
import com.veldazo.driver.uis.Dialogs.DialogMessage.DialogMessage;
import com.veldazo.driver.uis.launch.LaunchActivity;
import com.veldazo.driver.uis.launch.LaunchComponent;
import com.veldazo.driver.uis.launch.callbacks.SplashCallbacks;
import com.veldazo.driver.utilities.ApplicationUtils;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.lang.ref.WeakReference;

/**
 * Fragment show splash screen.
 * Check require permissions.
 */
public class SplashFragment extends BaseSnackBarFragment implements SplashViewModel.Listener{

    public static SplashFragment newInstance(){
        return new SplashFragment();
    }

    /**
     * Created here rather than injected; its service field is filled by injectComponent, not at
     * construction.
     */
    private SplashViewModel splashViewModel = new SplashViewModel();

    @Bind(R.id.splash) View splashView;

    /**
     * Weak so the fragment does not keep the host alive; stays null when the host does not
     * implement SplashCallbacks, and navigation is then skipped.
     */
    private WeakReference<SplashCallbacks> mListenerWeakReference;
    @Bind(R.id.tv_version) TextView tvVersion;

    public SplashFragment() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof SplashCallbacks){
            mListenerWeakReference = new WeakReference<SplashCallbacks>((SplashCallbacks) context);
        }
    }

    @Override
    public void injectComponent(BaseComponent component) {
        // Only a LaunchComponent injects; with any other component neither the fragment nor the
        // view model gets its dependencies.
        if (component instanceof LaunchComponent){
            ((LaunchComponent) component).inject(this);
            ((LaunchComponent) component).inject(splashViewModel);
        }
    }

    @Override
    protected void setUpActionBar() {
        super.setUpActionBar();
        // Assumes the host is a LaunchActivity; any other host fails on this cast.
        ActionBar actionBar = ((LaunchActivity) getActivity()).getSupportActionBar();
        if (actionBar != null){
            actionBar.hide();
        }
    }

    @Override
    protected View setContentView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_splash, container, false);
    }

    @Override
    public void onDestroyView() {
        // Destroyed before the base teardown, matching the initialize in onViewCreated, so each
        // created view gets one initialize and one destroy.
        splashViewModel.destroy();
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        splashViewModel.initialize(this);
        tvVersion.setText(String.format("Version %s", ApplicationUtils.getAppVersionName(getContext())));
        RxPermissions rxPermissions = new RxPermissions(getActivity());

        // RxPermissions emits a single true only when every listed permission is granted.
        rxPermissions.request(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_WIFI_STATE,
                Manifest.permission.BLUETOOTH_ADMIN,
                Manifest.permission.BLUETOOTH,
                Manifest.permission.CALL_PHONE)
                .subscribe(new BriefObserver<Boolean>(){

                    @Override
                    public void onNext(Boolean permissionGranted) {
                       onPermissionsResult(permissionGranted);
                    }
                });
    }

    /**
     * When the result is false, no dialog or check follows, so the splash stays as it is.
     */
    private void onPermissionsResult(boolean permissionGranted){
        if (permissionGranted) {
            // The loading dialog stays up until one of the Listener callbacks below dismisses it.
            showLoadingDialog();
            splashViewModel.checkRequirements();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onSimNotAvailable() {
        dismissLoadingDialog();
        // The dialog's button finishes the activity; onSimInvalid and onCheckSignInError follow
        // the same pattern with a different message.
        DialogMessage errorDialogMessage = new DialogMessage(getActivity(),
                getString(R.string.error),
                getString(R.string.sim_is_not_available),
                getString(R.string.close_app_button),
                () -> getActivity().finish());
        errorDialogMessage.show();
    }

    @Override
    public void onSimInvalid() {
        dismissLoadingDialog();
        DialogMessage errorDialogMessage = new DialogMessage(getActivity(),
                getString(R.string.error),
                getString(R.string.sim_serial_not_valid),
                getString(R.string.close_app_button),
                () -> getActivity().finish());
        errorDialogMessage.show();
    }

    @Override
    public void onCheckSignInError(Throwable e) {
        dismissLoadingDialog();
        DialogMessage errorDialogMessage = new DialogMessage(getActivity(),
                getString(R.string.error),
                e.getMessage(),
                getString(R.string.close_app_button),
                () -> getActivity().finish());
        // Only this dialog calls setCancelable(false); its text comes from the error itself,
        // including the generic one built by the view model.
        errorDialogMessage.setCancelable(false);
        errorDialogMessage.show();
    }

    @Override
    public void onSignUpProgress() {
        dismissLoadingDialog();
        // Both checks are needed: the host may never have implemented SplashCallbacks, or it may
        // have been collected.
        if (mListenerWeakReference != null && mListenerWeakReference.get() != null){
            mListenerWeakReference.get().navigateToSignUpScreen();
        }
    }

    @Override
    public void onSignInProgress() {
        dismissLoadingDialog();
        if (mListenerWeakReference != null && mListenerWeakReference.get() != null){
            mListenerWeakReference.get().navigateToSignInScreen();
        }
    }
}
