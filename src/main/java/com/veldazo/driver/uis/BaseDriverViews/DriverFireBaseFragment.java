/*
 * Ties two event-bus streams, shift updates and gamification updates, to the fragment's resume and
 * pause cycle. On each onResume the subclass's shouldSubscribeFireBaseEvents decides which of the
 * two subscribe methods to call, and on each onPause both subscriptions are cancelled. Shift
 * events pass through shiftUpdatedHandler, which filters them before the onShiftUpdated hook.
 * Gamification events go straight to onGamificationUpdate. Subclasses override these empty hooks
 * to react.
 */
package com.veldazo.driver.uis.BaseDriverViews;

import com.veldazo.driver.loggers.Logger;
import com.veldazo.driver.models.entities.Gamification;
import com.veldazo.driver.models.entities.Shift;
import com.veldazo.driver.services.firebases.EventBus.FireBaseEventBus;
import com.veldazo.driver.uis.BaseViews.BaseSnackBarFragment;
import com.veldazo.driver.uis.BaseViews.BriefObserver;

import rx.Subscription;

public abstract class DriverFireBaseFragment extends BaseSnackBarFragment {
    /**
     * Holds the subscription so onPause can cancel it; it stays null until
     * subscribeFireBaseCurrentShift runs.
     */
    private Subscription shiftSubscription;
    private Subscription gamificationSubscription;

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so streams cancelled by the previous onPause are reopened each
        // time the fragment returns.
        shouldSubscribeFireBaseEvents();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Both cancels do nothing when the matching subscribe never ran, since each checks for
        // null first.
        unSubscribeFireBaseCurrentShift();
        unSubscribeFireBaseGamification();
    }

    /***
     * Subscribe FireBase
     */

    //region FireBase
    protected void unSubscribeFireBaseCurrentShift() {
        // The isUnsubscribed check skips a subscription that has already ended, for example after
        // onError or an earlier onPause.
        if (shiftSubscription != null && !shiftSubscription.isUnsubscribed()) {
            shiftSubscription.unsubscribe();
        }
    }

    protected void subscribeFireBaseCurrentShift() {
        FireBaseEventBus eventBus = FireBaseEventBus.newInstance();
        // In RxJava an error ends the stream, so after onError no more shifts arrive until the
        // next subscribe; only the error message is logged.
        shiftSubscription = eventBus.onShiftUpdated()
                .compose(bindToMainThread())
                .subscribe(new BriefObserver<Shift>() {
                    @Override
                    public void onError(Throwable e) {
                        Logger.d(TAG, e.getMessage());
                    }

                    @Override
                    public void onNext(Shift shift) {
                        shiftUpdatedHandler(shift);
                    }
                });
    }

    protected void shiftUpdatedHandler(Shift currentShift) {
        // Null shifts are logged and dropped, and a non-null shift reaches onShiftUpdated only
        // when its status is ShiftingIn, so any other status is ignored.
        if (currentShift == null) {
            Logger.d(TAG, "onShiftUpdated: shift is null");
        } else {
           if(currentShift.getStatus() == Shift.Status.ShiftingIn){
               onShiftUpdated(currentShift);
           }
        }
    }

    /**
     * Empty hook for subclasses; it only ever receives non-null shifts whose status is ShiftingIn.
     */
    protected void onShiftUpdated(Shift shift){

    }

    /**
     * Called from every onResume; implementations choose which of the two subscribe methods to
     * call.
     */
    public abstract void shouldSubscribeFireBaseEvents();

    protected void unSubscribeFireBaseGamification() {
        if (gamificationSubscription != null && !gamificationSubscription.isUnsubscribed()) {
            gamificationSubscription.unsubscribe();
        }
    }

    protected void subscribeFireBaseGamification() {
        FireBaseEventBus eventBus = FireBaseEventBus.newInstance();
        gamificationSubscription = eventBus.onGamificationUpdated()
                .compose(bindToMainThread())
                .subscribe(new BriefObserver<Gamification>() {
                    @Override
                    public void onError(Throwable e) {
                        // Unlike the shift stream, this logs the whole throwable at error level.
                        Logger.e(TAG,e);
                    }

                    @Override
                    public void onNext(Gamification gamification) {
                        onGamificationUpdate(gamification);
                    }
                });
    }

    /**
     * Empty hook; every gamification value from the stream is passed here with no filtering.
     */
    protected void onGamificationUpdate(Gamification gamification) {
    }

    //endregion

}
