/*
 * Holds the user whose pin code is being checked and runs two DriverServices requests for it:
 * verify a code and request a new one. Each request runs on the IO scheduler and delivers its
 * result on the Android main thread, so listener callbacks can touch views. Each response is
 * turned into exactly one success or error callback. Subscriptions go through manageSubscription
 * from the base class.
 */
package com.veldazo.driver.uis.launch.pincode;

import com.veldazo.driver.domain.responses.ValidateResponse;
import com.veldazo.driver.domain.services.driver.DriverServices;
import com.veldazo.driver.models.entities.User;
import com.veldazo.driver.uis.BaseViews.BaseViewModel;
import com.veldazo.driver.uis.BaseViews.BriefObserver;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class VerifyPinCodeViewModel extends BaseViewModel<VerifyPinCodeViewModel.Listener> {

    /**
     * Null until setTempUser is called; the getters below fall back to empty strings in that case.
     */
    private User mTempUser;

    @Inject
    DriverServices mDriverServices;

    public void setTempUser(User tempUser) {
        this.mTempUser = tempUser;
    }

    private String getDriverId() {
        return mTempUser != null ? mTempUser.getDriverId() : "";
    }

    private String getPhoneNumber() {
        return mTempUser != null ? mTempUser.getPhone() : "";
    }

    @Override
    protected void onInitialize() {
    }

    public void verifyPinCode(String pinCode) {
        // The driver id comes from the stored user; the pin code is sent exactly as the fragment
        // passes it.
        manageSubscription(mDriverServices.verifyPinCode(getDriverId(), pinCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BriefObserver<ValidateResponse>() {
                    @Override
                    public void onError(Throwable e) {
                        // Network or service failures go to the listener unchanged; if no listener
                        // is set, the result is dropped.
                        if (listener != null) listener.onValidateError(e);
                    }

                    @Override
                    public void onNext(ValidateResponse validateResponse) {
                        // As in resendPinCode, only a response marked valid counts as success. A
                        // response marked invalid is reported with the server's own message.
                        if (listener != null) {
                            // Example: a null response or null data gives "Something went wrong!";
                            // data with isValid false and message "Wrong code" gives an Exception
                            // carrying "Wrong code".
                            if (validateResponse != null && validateResponse.getData() != null) {
                                if (validateResponse.getData().isValid()) {
                                    // Passes on the stored user, not anything taken from the
                                    // response.
                                    listener.onValidateSuccess(mTempUser);
                                } else {
                                    listener.onValidateError(new Exception(validateResponse.getData().getMessage()));
                                }
                            } else {
                                listener.onValidateError(new Exception("Something went wrong!"));
                            }
                        }
                    }
                }));
    }

    public void resendPinCode() {
        // Sends the stored user's driver id and phone, or empty strings if no user was set.
        manageSubscription(mDriverServices.requestPinCode(getDriverId(), getPhoneNumber())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BriefObserver<ValidateResponse>() {
                    @Override
                    public void onError(Throwable e) {
                        if (listener != null) listener.onRequestPinCodeError(e);
                    }

                    @Override
                    public void onNext(ValidateResponse response) {
                        if (listener != null) {
                            if (response != null && response.getData() != null) {
                                if (response.getData().isValid()) {
                                    listener.onRequestPinCodeSuccess(mTempUser);
                                } else {
                                    listener.onRequestPinCodeError(new Exception(response.getData().getMessage()));
                                }
                            } else {
                                listener.onRequestPinCodeError(new Exception("Something went wrong!"));
                            }
                        }
                    }
                }));
    }

    /**
     * Every callback is made on the main thread because of observeOn in both requests.
     */
    public interface Listener extends BaseViewModel.Listener {
        void onValidateError(Throwable e);

        void onValidateSuccess(User tempUser);

        void onRequestPinCodeSuccess(User tempUser);

        void onRequestPinCodeError(Throwable e);
    }
}
