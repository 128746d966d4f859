/*
 * Shows a full-screen dialog that the driver cannot cancel, asking them to confirm ending the
 * current trip. The constructor injects the booking and location caches, then binds the layout.
 * show fills in the customer name, payment type and avatar from the booking cache, records the
 * latest location as the drop-off and looks up its address in the background. Tapping end trip
 * hands control to the registered listener, but only while the booking cache holds a booking.
 * dismiss resets the address area for the next showing.
 */
package com.veldazo.driver.uis.Dialogs.DialogConfirmStopTrip;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veldazo.driver.DriverApplication;
import com.veldazo.driver.R;
import com.veldazo.driver.loggers.Logger;
import com.veldazo.driver.memories.CurrentBookingMemoryCache;
import com.veldazo.driver.memories.CurrentLocationMemoryCache;
import com.veldazo.driver.uis.BaseViews.BriefObserver;
import com.veldazo.driver.utilities.GlideUtils;
import com.veldazo.driver.utilities.GoogleUtils;
import com.google.android.gms.maps.model.LatLng;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DialogConfirmStopTrip extends Dialog {
    private final String TAG = DialogConfirmStopTrip.class.getSimpleName();

    @Bind(R.id.img_customer_avatar)
    ImageView imgCustomerAvatar;

    @Bind(R.id.tv_customer_name)
    TextView tvCustomerName;

    @Bind(R.id.tv_payment_type)
    TextView tvPaymentType;

    @Bind(R.id.tv_drop_off_address)
    TextView tvDropOffAddress;

    @Bind(R.id.pg_drop_off_address)
    View progressForGetDropOffAddress;

    @Inject
    CurrentBookingMemoryCache currentBookingSessionManager;

    @Inject
    CurrentLocationMemoryCache currentLocationSessionManager;

    private DialogEndTripConfirmationListener listener;

    public interface DialogEndTripConfirmationListener {
        void onSubmitConfirmStopTrip();
    }

    public DialogConfirmStopTrip(Context context) {
        super(context, R.style.FullScreen_DialogStyle);
        // Injection needs the application context to be DriverApplication; the cast fails with any
        // other application class.
        DriverApplication app = (DriverApplication) context.getApplicationContext();
        app.getComponent().inject(this);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        // The content view must be set before ButterKnife.bind, which looks the bound views up in
        // it.
        setContentView(R.layout.dialog_confirm_stop_trip);
        ButterKnife.bind(this);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Clearing the old address and showing the progress indicator again means the next show
        // starts in the loading state until the new lookup answers.
        tvDropOffAddress.setText("");
        progressForGetDropOffAddress.setVisibility(View.VISIBLE);
    }

    public void setListener(DialogEndTripConfirmationListener listener) {
        this.listener = listener;
    }

    @Override
    public void show() {
        super.show();
        tvCustomerName.setText(currentBookingSessionManager.getCustomerName());
        tvPaymentType.setText(currentBookingSessionManager.getPaymentMethodString());

        LatLng dropOff = currentLocationSessionManager.getLatestLatLng();
        // The drop-off is stored before the address is known, so the booking gets the coordinates
        // even if the address lookup later fails.
        currentBookingSessionManager.updateDropOff(dropOff);
        // The lookup runs on the io scheduler and its result is delivered on the main thread,
        // where the views may be touched.
        GoogleUtils.getAddressFromLocationObservable(getContext(), dropOff)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BriefObserver<String>() {
                    @Override
                    public void onError(Throwable e) {
                        Logger.d(TAG, e.getMessage());
                        // On failure only the spinner is hidden; the address text stays empty.
                        progressForGetDropOffAddress.setVisibility(View.GONE);
                    }

                    @Override
                    public void onNext(String dropOffAddress) {
                        progressForGetDropOffAddress.setVisibility(View.GONE);
                        currentBookingSessionManager.setDropOffAddress(dropOffAddress);
                        tvDropOffAddress.setText(dropOffAddress);
                    }
                });


        if (currentBookingSessionManager.isBingoBooking()) {
            imgCustomerAvatar.setImageResource(R.mipmap.ic_rider);
        } else {
            GlideUtils.loadCircleUserImage(getContext(), currentBookingSessionManager.getCustomerAvatar(), imgCustomerAvatar);

        }
    }

    @OnClick(R.id.btn_cancel)
    void btnNegativeClicked() {
        dismiss();
    }

    @OnClick(R.id.btn_end_trip)
    void btnPositiveClicked() {
        dismiss();
        // With no listener or no current booking, the dialog just closes without confirming
        // anything.
        if (listener != null && currentBookingSessionManager.get() != null) {
            listener.onSubmitConfirmStopTrip();
            return;
        }
        dismiss();
    }
}
