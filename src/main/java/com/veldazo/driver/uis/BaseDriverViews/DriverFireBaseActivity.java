package com.veldazo.driver.uis.BaseDriverViews;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;

import com.veldazo.driver.R;
import com.veldazo.driver.loggers.Logger;
import com.veldazo.driver.models.entities.Booking;
import com.veldazo.driver.models.entities.Shift;
import com.veldazo.driver.models.entities.Version;
import com.veldazo.driver.services.firebases.EventBus.FireBaseEventBus;
import com.veldazo.driver.services.location.EventBus.LocationTrackingEventBus;
import com.veldazo.driver.uis.BaseViews.BaseActivity;
import com.veldazo.driver.uis.BaseViews.BriefObserver;

import rx.Observable;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

/**
 * Base activity of the driver screens. While resumed it asks for location tracking (unless
 * shouldStartLocationTracking says no), follows the Firebase version and opens the Firebase
 * streams that shouldSubscribeFireBaseEvents picks; all of them are closed on pause.
 */
public abstract class DriverFireBaseActivity extends BaseActivity {

    private final CompositeSubscription fireBaseSubscriptions = new CompositeSubscription();
    private AlertDialog forceUpdateDialog;

    @Override
    protected void onResume() {
        super.onResume();
        if (shouldStartLocationTracking()) {
            LocationTrackingEventBus.newInstance().emitToStartLocationTracking();
        }
        // Every screen follows the version; the last one is replayed at once.
        subscribeFireBaseVersion();
        shouldSubscribeFireBaseEvents();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // clear() keeps the composite open for the next resume.
        fireBaseSubscriptions.clear();
    }

    @Override
    protected void onDestroy() {
        hideForceUpdateDialog();
        super.onDestroy();
    }

    protected boolean shouldStartLocationTracking() {
        return true;
    }

    /**
     * Called on every resume; a screen calls the subscribe methods below for the streams it wants.
     */
    public abstract void shouldSubscribeFireBaseEvents();

    //region FireBase
    private void subscribeFireBaseVersion() {
        follow(FireBaseEventBus.newInstance().onVersionUpdated(), nothing -> onFireBaseVersionUpdated());
    }

    protected void subscribeFireBaseCurrentShift() {
        follow(FireBaseEventBus.newInstance().onShiftUpdated(), this::shiftUpdatedHandler);
    }

    protected void subscribeFireBaseBookingAdded() {
        follow(FireBaseEventBus.newInstance().bookingAdded(), this::onFireBaseBookingAdded);
    }

    protected void subscribeFireBaseBookingUpdated() {
        follow(FireBaseEventBus.newInstance().bookingUpdated(), this::onFireBaseBookingUpdated);
    }

    /**
     * Hands each event to the handler on the main thread until the next pause; errors are logged.
     */
    private <T> void follow(Observable<T> events, Action1<T> handler) {
        fireBaseSubscriptions.add(events
                .compose(bindToMainThread())
                .subscribe(new BriefObserver<T>() {
                    @Override
                    public void onError(Throwable e) {
                        Logger.e(TAG, e);
                    }

                    @Override
                    public void onNext(T event) {
                        handler.call(event);
                    }
                }));
    }

    /**
     * A null shift is only logged; any other is passed to onShiftUpdated whatever its status.
     */
    protected void shiftUpdatedHandler(Shift currentShift) {
        if (currentShift == null) {
            Logger.d(TAG, "onShiftUpdated: shift is null");
        } else {
            onShiftUpdated(currentShift);
        }
    }

    // The hooks below do nothing by default; screens override those they need.

    protected void onShiftUpdated(Shift shift) {
    }

    protected void onFireBaseBookingAdded(Booking booking) {
    }

    protected void onFireBaseBookingUpdated(Booking booking) {
    }

    protected void onFireBaseVersionUpdated() {
    }
    //endregion

    //region Force update
    /**
     * Shows one dialog that cannot be cancelled; its button opens the version's download address.
     * It closes only through hideForceUpdateDialog.
     */
    public void showForceUpdateDialog(Version version) {
        if (forceUpdateDialog == null) {
            forceUpdateDialog = new AlertDialog.Builder(this)
                    .setTitle(R.string.baseui_force_update_title)
                    .setMessage(R.string.baseui_force_update_message)
                    .setCancelable(false)
                    .setPositiveButton(R.string.baseui_force_update_button, null)
                    .create();
        }
        if (!forceUpdateDialog.isShowing()) {
            forceUpdateDialog.show();
            // Set after show, so the click does not dismiss the dialog.
            forceUpdateDialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(view ->
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(version.getUrl()))));
        }
    }

    public void hideForceUpdateDialog() {
        if (forceUpdateDialog != null && forceUpdateDialog.isShowing()) {
            forceUpdateDialog.dismiss();
        }
    }
    //endregion
}
