/*
 * Requests a PIN code for sign-up. requestPinCode corrects the driver number, keeps it with the
 * phone in mTempUser, and sends the request on an io thread. The main-thread observer then reports
 * success with that user, or an error, to the listener if one is set. The flow matches
 * validatePhoneNumber in the sign-in view model.
 */
package com.veldazo.driver.uis.launch.signup;

import com.veldazo.driver.domain.responses.ValidateResponse;
import com.veldazo.driver.domain.services.driver.DriverServices;
import com.veldazo.driver.models.entities.User;
import com.veldazo.driver.uis.BaseViews.BaseViewModel;
import com.veldazo.driver.uis.BaseViews.BriefObserver;
import com.veldazo.driver.utilities.ApplicationUtils;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SignUpViewModel extends BaseViewModel<SignUpViewModel.Listener> {
    @Override
    protected void onInitialize() {}

    @Inject
    DriverServices mDriverServices;

    /**
     * Replaced on every requestPinCode call; the success callback passes the user built by the
     * latest call.
     */
    private User mTempUser;

    public interface Listener extends BaseViewModel.Listener {


        void onRequestPinCodeSuccess(User user);

        void onRequestPinCodeError(Throwable e);
    }

    public void requestPinCode(String driverNo, String phoneNumber){
        mTempUser = new User();
        // The corrected number is both stored and sent, so the user handed to the PIN step matches
        // what the server checked.
        String correctedDriverNo = ApplicationUtils.correctDriverNo(driverNo);
        mTempUser.setDriverNo(correctedDriverNo);
        mTempUser.setPhone(phoneNumber);
        manageSubscription(mDriverServices.requestPinCode(correctedDriverNo, phoneNumber)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BriefObserver<ValidateResponse>(){
                    @Override
                    public void onNext(ValidateResponse response) {
                        // With no listener the response is dropped; nothing is kept for later
                        // delivery.
                        if (listener != null){
                            // A valid result opens the PIN screen; an invalid one carries the
                            // server's message, and a response without data is a generic error.
                            if (response != null && response.getData() != null){
                                if (response.getData().isValid()){
                                    listener.onRequestPinCodeSuccess(mTempUser);
                                }else {
                                    listener.onRequestPinCodeError(new Exception(response.getData().getMessage()));
                                }
                            }
                            else {
                                listener.onRequestPinCodeError(new Exception("Something went wrong!"));
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Request failures share the error callback with invalid-number responses.
                        if (listener != null){
                            listener.onRequestPinCodeError(e);
                        }
                    }
                }));
    }
}
