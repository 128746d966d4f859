/*
 * Shows the details of the booking being picked up and lets the driver call the customer or cancel
 * the ride. One cancel dialog is created per view during setup. This view is the dialog's listener
 * while shown: it is detached in dismiss, reattached in fillDataAndShowUp, and forwards the
 * dialog's success or failure to the PickupDetailsListener. The call button, note and avatar
 * depend on the booking type.
 */
package com.veldazo.driver.uis.Home.HomeFragment.PickupDetailsView;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veldazo.driver.R;
import com.veldazo.driver.models.entities.Booking;
import com.veldazo.driver.uis.Dialogs.DialogCancelRide.DialogCancelRide;
import com.veldazo.driver.utilities.DeviceUtils;
import com.veldazo.driver.utilities.GlideUtils;

public class PickupDetailsView extends RelativeLayout implements DialogCancelRide.DialogCancelRideListener {
    @Bind(R.id.img_customer_avatar)
    ImageView imgCustomerAvatar;
    @Bind(R.id.tv_customer_name)
    TextView tvCustomerName;
    @Bind(R.id.tv_pickup_address)
    TextView tvPickupAddress;
    @Bind(R.id.tv_note_to_driver)
    TextView tvNoteToDriver;
    @Bind(R.id.tv_payment_type)
    TextView tvPaymentType;
    @Bind(R.id.btn_call_rider)
    View btnCallRider;

    /**
     * Booking from the last fillDataAndShowUp; the call button reads its phone number.
     */
    private Booking currentBooking;

    private DialogCancelRide cancelRideDialog;

    private PickupDetailsListener listener;

    public PickupDetailsView(Context context) {
        super(context);
        initializeView(context);
    }

    public PickupDetailsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initializeView(context);
    }

    public PickupDetailsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initializeView(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public PickupDetailsView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initializeView(context);
    }

    private void initializeView(Context context) {
        if (!isInEditMode()) {
            inflate(context, R.layout.layout_pickup_details, this);
            ButterKnife.bind(this);

            // Created only outside edit mode, so in the layout editor the dialog field stays null.
            cancelRideDialog = new DialogCancelRide(context);
            cancelRideDialog.setListener(this);
        }
    }

    public void setListener(PickupDetailsListener listener) {
        this.listener = listener;
    }

    public void fillDataAndShowUp(Booking currentBooking) {
        if (currentBooking == null) return;
        this.currentBooking = currentBooking;

        // dismiss clears the dialog's listener, so showing again must restore it or cancel results
        // would not reach this view.
        cancelRideDialog.setListener(this);

        setVisibility(View.VISIBLE);

        tvPaymentType.setText(currentBooking.getPaymentMethod());
        tvCustomerName.setText(currentBooking.getCustomerName());
        tvPickupAddress.setText(currentBooking.getPickupAddress());
        tvNoteToDriver.setText(currentBooking.getNoteToDriver());

        // Only the two listed types change the views; any other type keeps the visibility and
        // avatar left by the previous booking. Bingo hides calling and the note and shows a fixed
        // rider icon, while Normal shows both and loads the customer avatar.
        switch (currentBooking.getBookingType()) {
            case Booking.BookingType.Bingo:
                btnCallRider.setVisibility(View.GONE);
                tvNoteToDriver.setVisibility(View.GONE);
                imgCustomerAvatar.setImageResource(R.mipmap.ic_rider);
                break;
            case Booking.BookingType.Normal:
                btnCallRider.setVisibility(View.VISIBLE);
                tvNoteToDriver.setVisibility(View.VISIBLE);
                GlideUtils.loadCircleUserImage(getContext(), currentBooking.getCustomerAvatar(), imgCustomerAvatar);
                break;
        }
    }

    @OnClick(R.id.view_box)
    public void dismiss() {
        setVisibility(View.GONE);
        cancelRideDialog.setListener(null);
    }

    @OnClick(R.id.btn_call_rider)
    public void onBtnCallRiderClicked(){
        String customerPhone = currentBooking.getCustomerPhone();
        // An empty or null phone number makes the tap do nothing.
        if (!TextUtils.isEmpty(customerPhone)) {
            DeviceUtils.callPhoneNumber(getContext(), customerPhone);
        }
    }

    @OnClick(R.id.btn_cancel_ride)
    public void onBtnCancelRideClicked() {
        // Keeps repeated taps from showing the same dialog twice.
        if (!cancelRideDialog.isShowing()) {
            cancelRideDialog.show();
        }
    }

    @Override
    public void onCancelRideFailed() {
        // listener is not checked for null, so setListener must be called before the dialog can
        // report a result.
        listener.onCancelRideFailed();
    }

    @Override
    public void onCancelRideSuccess() {
        listener.onCancelRideSuccess();
    }
}
