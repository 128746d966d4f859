/*
 * Decides where the launch flow goes after permissions are granted. checkRequirements checks the
 * SIM first, then asks the server whether this is the driver's first sign-in, and reports one
 * outcome to the listener: SIM missing, SIM serial empty, sign-up, sign-in or error. The server
 * request runs on an io thread, and its result arrives on the main thread.
 */
package com.veldazo.driver.uis.launch.splash;

import android.text.TextUtils;

import com.veldazo.driver.domain.responses.UserResponse;
import com.veldazo.driver.domain.services.driver.DriverServices;
import com.veldazo.driver.uis.BaseViews.BaseViewModel;
import com.veldazo.driver.uis.BaseViews.BriefObserver;
import com.veldazo.driver.utilities.TelephonyUtils;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * View model for splash fragment.
 */
public class SplashViewModel extends BaseViewModel<SplashViewModel.Listener>{

    public interface Listener extends BaseViewModel.Listener {

        void onSimNotAvailable();

        void onSimInvalid();

        void onCheckSignInError(Throwable e);

        void onSignUpProgress();

        void onSignInProgress();
    }

    @Override
    protected void onInitialize() {}

    @Inject
    DriverServices mDriverServices;

    public void checkRequirements(){
        // Without a listener nothing runs, not even the SIM checks.
        if (listener != null){
            if (!TelephonyUtils.checkSimIsAvailable()){
                listener.onSimNotAvailable();
            }else {
                String simSerial = TelephonyUtils.getSimSerialNumber();
                // isEmpty covers both a null and an empty serial, and the return stops the server
                // call.
                if (TextUtils.isEmpty(simSerial)){
                    listener.onSimInvalid();
                    return;
                }

                // load driver sign in status from server
                manageSubscription(mDriverServices.checkSignIn().subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new BriefObserver<UserResponse>(){

                            @Override
                            public void onError(Throwable e) {
                                if (listener != null){
                                    listener.onCheckSignInError(e);
                                }
                            }

                            @Override
                            public void onNext(UserResponse response) {
                                // The listener is checked again because it is read when the
                                // response arrives, not when the request was made.
                                if (listener != null){
                                    if (response != null && response.getData() != null){
                                        // isFirstSignIn true sends the driver to sign-up and false
                                        // to sign-in; a response without data is treated as an
                                        // error.
                                        if (response.getData().isFirstSignIn()){
                                            listener.onSignUpProgress();
                                        }else {
                                            listener.onSignInProgress();
                                        }
                                    }else {
                                        listener.onCheckSignInError(new Exception("Something went wrong!"));
                                    }
                                }
                            }
                        }));
            }
        }
    }
}
