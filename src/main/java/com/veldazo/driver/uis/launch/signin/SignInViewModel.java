/*
 * Drives sign-in and PIN requests for the launch screens. Both calls correct the driver number
 * first, run the DriverServices request on an io thread, deliver results on the main thread, and
 * report back only through the listener, which may be absent. A successful login also starts a
 * notification subscription. validatePhoneNumber stores the corrected number and the phone in
 * mTempUser, which is handed back when the server reports them valid.
 */
package com.veldazo.driver.uis.launch.signin;

import com.veldazo.driver.domain.responses.UserResponse;
import com.veldazo.driver.domain.responses.ValidateResponse;
import com.veldazo.driver.domain.services.driver.DriverServices;
import com.veldazo.driver.models.entities.User;
import com.veldazo.driver.uis.BaseViews.BaseViewModel;
import com.veldazo.driver.uis.BaseViews.BriefObserver;
import com.veldazo.driver.utilities.ApplicationUtils;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SignInViewModel extends BaseViewModel<SignInViewModel.Listener>{
    @Override
    protected void onInitialize() {}

    public interface Listener extends BaseViewModel.Listener {

        void onLoginSuccess();

        void onLoginError(Throwable e);

        void onRequestPinCodeSuccess(User user);

        void onRequestPinCodeError(Throwable e);
    }

    @Inject
    DriverServices mDriverServices;

    /**
     * Rebuilt on each validatePhoneNumber call and read only when its response arrives, so the
     * success callback returns the most recently built user.
     */
    private User mTempUser;

    public void login(String driverNo, String password){
        // The same correction is applied as in validatePhoneNumber, so both requests send the
        // driver number in one form.
        manageSubscription(mDriverServices.signIn(ApplicationUtils.correctDriverNo(driverNo), password)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BriefObserver<UserResponse>(){
                    @Override
                    public void onNext(UserResponse response) {
                        // The notification subscription is started before the listener hears of
                        // success; no callback here reacts to its outcome, so it does not affect
                        // login.
                        subscribeGCM();
                        if (listener != null){
                            listener.onLoginSuccess();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (listener != null){
                            listener.onLoginError(e);
                        }
                    }
                }));
    }

    /**
     * Registered through manageSubscription like the login request; nothing in this class reads
     * what it emits.
     */
    private void subscribeGCM(){
        manageSubscription(mDriverServices.subscribeNotifications()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BriefObserver()));
    }

    public void validatePhoneNumber(String driverNo, String phoneNumber){
        mTempUser = new User();
        String correctedDriverNo = ApplicationUtils.correctDriverNo(driverNo);
        mTempUser.setDriverNo(correctedDriverNo);
        mTempUser.setPhone(phoneNumber);
        manageSubscription(mDriverServices.requestPinCode(correctedDriverNo, phoneNumber)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BriefObserver<ValidateResponse>(){
                    @Override
                    public void onError(Throwable e) {
                        // Request failures reach the same callback as invalid-number responses, so
                        // the view handles both alike.
                        if (listener != null){
                            listener.onRequestPinCodeError(e);
                        }
                    }

                    @Override
                    public void onNext(ValidateResponse validateResponse) {
                        if (listener != null){
                            // A null response or missing data yields a generic error; otherwise
                            // isValid picks success with mTempUser or an error carrying the
                            // server's message.
                            if (validateResponse != null && validateResponse.getData() != null){
                                if (validateResponse.getData().isValid()){
                                    listener.onRequestPinCodeSuccess(mTempUser);
                                }else {
                                    listener.onRequestPinCodeError(new Exception(validateResponse.getData().getMessage()));
                                }
                            }
                            else {
                                listener.onRequestPinCodeError(new Exception("Something went wrong!"));
                            }
                        }
                    }
                }));
    }
}
