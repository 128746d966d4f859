/*
 * Sends a new password, together with the stored driver ID and PIN, to DriverServices and turns
 * the reply into navigation. The fragment supplies the user and the PIN through the setters before
 * calling createPassword. The service call runs on an io scheduler, and its result is delivered on
 * the Android main thread. A first sign-in leads to the success page, and any other reply leads to
 * the home page. Errors are passed to onCreatePasswordError.
 */
package com.veldazo.driver.uis.launch.createpassword;

import com.veldazo.driver.domain.responses.UserResponse;
import com.veldazo.driver.domain.services.driver.DriverServices;
import com.veldazo.driver.models.entities.User;
import com.veldazo.driver.uis.BaseViews.BaseViewModel;
import com.veldazo.driver.uis.BaseViews.BriefObserver;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CreatePasswordViewModel extends BaseViewModel<CreatePasswordViewModel.Listener> {

    @Inject
    DriverServices mDriverServices;

    /**
     * Both values stay null until the fragment copies them from its arguments.
     */
    private User mTempUser;
    private String mPinCode;

    public CreatePasswordViewModel() {
    }

    public void setTempUser(User user){
        mTempUser = user;
    }

    public void setPinCode(String pinCode){
        mPinCode = pinCode;
    }

    /**
     * Returns an empty string instead of null when no user was provided, so the service call still
     * receives a string ID.
     */
    private String getDriverId(){
        return mTempUser != null ? mTempUser.getDriverId() : "";
    }

    private String getPhoneNumber() {
        return mTempUser != null ? mTempUser.getPhone() : "";
    }

    @Override
    protected void onInitialize() {

    }

    public void createPassword(final String newPassword){
        // observeOn(mainThread) is required because the listener dismisses dialogs and shows
        // messages on views.
        manageSubscription(mDriverServices.createPassword(getDriverId(), mPinCode, newPassword)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BriefObserver<UserResponse>() {
                    @Override
                    public void onNext(UserResponse userResponse) {
                        if(listener != null) {
                            // Uses the flag from the response body, not from the stored user, to
                            // choose between the success page and the home page.
                            if(userResponse.getData().isFirstSignIn()){
                                listener.onGoToSuccessPage();
                            }else {
                                listener.onGoToHomePage();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // When no listener is attached, the error is dropped without being logged.
                        if(listener != null) {
                            e.printStackTrace();
                            listener.onCreatePasswordError(e);
                        }
                    }
                }));
    }


    /**
     * Implemented by CreatePasswordFragment and invoked from the createPassword subscriber on the
     * main thread.
     */
    public interface Listener extends BaseViewModel.Listener {
        void onGoToSuccessPage();
        void onGoToHomePage();
        void onCreatePasswordError(Throwable error);
    }
}
