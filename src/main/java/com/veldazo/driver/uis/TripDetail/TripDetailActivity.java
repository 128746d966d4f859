/*
 * Shows one trip's details from a Booking passed in the launching intent, together with a flag
 * saying whether the trip comes from local history. newInstance packs both extras. onCreate sets
 * the layout and reads the extras back, closing the screen if the extras or the booking are
 * missing, then fills every view once. The flag chooses which booking getters supply the total
 * cost and the pickup and drop-off times and dates. A per-activity Dagger component built on the
 * application component injects driverServices, which is used only to force a sign-out in
 * forbiddenHandler.
 */
package com.veldazo.driver.uis.TripDetail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.veldazo.driver.R;
import com.veldazo.driver.applications.ApplicationComponent;
import com.veldazo.driver.configs.Constants;
import com.veldazo.driver.domain.services.driver.DriverServices;
import com.veldazo.driver.models.entities.Booking;
import com.veldazo.driver.uis.BaseDriverViews.DriverFireBaseActivity;
import com.veldazo.driver.uis.BaseViews.BaseComponent;
import com.veldazo.driver.utilities.FormatUtils;
import com.veldazo.driver.utilities.GlideUtils;

import javax.inject.Inject;

public class TripDetailActivity extends DriverFireBaseActivity {
    /**
     * Extra keys shared by newInstance and onCreate; changing one without the other leaves the
     * flag false or the booking null.
     */
    private static final String EXTRACT_HISTORY_FLAG = "is-view-local-history";
    private static final String EXTRACT_BOOKING = "extract-booking";

    /**
     * Set by the members injector when tripDetailComponent.inject runs in injectModule.
     */
    @Inject
    DriverServices driverServices;

    /**
     * Filled from activity_trip_detail by required lookups, so every id must exist in that layout.
     */
    @Bind(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;

    @Bind(R.id.img_customer_avatar)
    ImageView imgCustomerAvatar;

    @Bind(R.id.tv_customer_name)
    TextView tvCustomerName;

    @Bind(R.id.tv_payment_type)
    TextView tvPaymentType;

    @Bind(R.id.tv_pick_up_address)
    TextView tvPickAddress;

    @Bind(R.id.tv_drop_off_address)
    TextView tvDropOffAddress;

    @Bind(R.id.tv_trip_fare_value)
    TextView tvTripFare;

    @Bind(R.id.tv_discount_value)
    TextView tvDiscount;

    @Bind(R.id.tv_extra_value)
    TextView tvExtra;

    @Bind(R.id.tv_tip_value)
    TextView tvTip;

    @Bind(R.id.tv_total_cost_value)
    TextView tvTotalCost;

    @Bind(R.id.tv_requested_time)
    TextView tvRequestedTime;

    @Bind(R.id.tv_requested_date)
    TextView tvRequestedDate;

    @Bind(R.id.tv_pick_up_time)
    TextView tvPickUpTime;

    @Bind(R.id.tv_pick_up_date)
    TextView tvPickUpDate;

    @Bind(R.id.tv_drop_off_time)
    TextView tvDropOffTime;

    @Bind(R.id.tv_drop_off_date)
    TextView tvDropOffDate;

    @Bind(R.id.tv_distance_value)
    TextView tvDistance;


    /**
     * Created in injectModule and handed out by getComponent; null until injectModule has run.
     */
    private TripDetailComponent tripDetailComponent;

    /**
     * The booking goes in as a Serializable extra, which is how onCreate reads it back.
     */
    public static Intent newInstance(Context context, Booking booking, boolean isViewLocalHistory) {
        Intent newIntent = new Intent(context, TripDetailActivity.class);
        newIntent.putExtra(EXTRACT_HISTORY_FLAG, isViewLocalHistory);
        newIntent.putExtra(EXTRACT_BOOKING, booking);
        return newIntent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trip_detail);
        showToolbarBackIcon();
        // getExtras is null when the intent carries no extras, for example when it was not built
        // by newInstance; the screen then closes without showing anything.
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            finish();
            return;
        }
        // A missing flag reads as false, which selects the non-local branches below.
        final boolean isViewLocalHistory = bundle.getBoolean(EXTRACT_HISTORY_FLAG);
        final Booking booking = (Booking) bundle.getSerializable(EXTRACT_BOOKING);
        if (booking == null) {
            finish();
            return;
        }
        // Refresh Ui
        // Setting Customer Name
        if (TextUtils.isEmpty(booking.getCustomerName())) {
            // A null or empty customer name falls back to the STREET_RIDER constant.
            tvCustomerName.setText(Constants.STREET_RIDER);
        } else {
            tvCustomerName.setText(booking.getCustomerName());
        }

        // Setting Pickup Address
        if (TextUtils.isEmpty(booking.getPickupAddress()) || (!TextUtils.isEmpty(booking.getDataState()) && booking.getDataState().equals(Booking.DataState.Meter))) {
            // Each address shows the no-data text when it is empty or when the data state is
            // Meter; the isEmpty check on getDataState keeps equals from being called on null.
            tvPickAddress.setText(R.string.trip_summary_no_data);
        } else {
            tvPickAddress.setText(booking.getPickupAddress());
        }

        // Setting Drop Off Address
        if (TextUtils.isEmpty(booking.getDropOffAddress()) || (!TextUtils.isEmpty(booking.getDataState()) && booking.getDataState().equals(Booking.DataState.Meter))) {
            tvDropOffAddress.setText(R.string.trip_summary_no_data);
        } else {
            tvDropOffAddress.setText(booking.getDropOffAddress());
        }

        // Setting Total Cost
        if (isViewLocalHistory) {
            // The local-history total is fare plus extra fare only, so fare 1200 with extra 300
            // shows 1500; the discount and tip shown below are not included.
            int totalCost = booking.getFare() + booking.getExtraFare();
            tvTotalCost.setText(FormatUtils.formatCurrency(totalCost));

        } else {
            tvTotalCost.setText(FormatUtils.formatCurrency(booking.getTotal()));
        }

        // Setting Pickup Time && Pick Date
        if (isViewLocalHistory) {
            // For local history, the times come from the begin-time getters instead of the plain
            // pickup getters.
            tvPickUpTime.setText(booking.getPickUpTimeByBeginTime());
            tvPickUpDate.setText(booking.getPickUpDateByBeginTime());
        } else {
            tvPickUpTime.setText(booking.getPickUpTime());
            tvPickUpDate.setText(booking.getPickUpDate());
        }

        //Setting Drop off Time && Drop off Date
        if (isViewLocalHistory) {
            // Likewise, drop-off values come from the end-time getters for local history.
            tvDropOffTime.setText(booking.getDropOffTimeByEndTime());
            tvDropOffDate.setText(booking.getDropOffDateByEndTime());
        } else {
            tvDropOffTime.setText(booking.getDropOffTime());
            tvDropOffDate.setText(booking.getDropOffDate());
        }


        //Setting Requested Time, Payment Method, Fares and Distance
        tvRequestedTime.setText(booking.getCreatedTime());
        tvRequestedDate.setText(booking.getCreatedDate());
        tvPaymentType.setText(booking.getPaymentMethod());
        // From here on, each field is shown the same way whatever the flag says.
        tvTripFare.setText(FormatUtils.formatCurrency(booking.getFare()));
        tvDiscount.setText(FormatUtils.formatCurrency(booking.getDiscount()));
        tvExtra.setText(FormatUtils.formatCurrency(booking.getExtraFare()));
        tvTip.setText(FormatUtils.formatCurrency(booking.getTip()));
        tvDistance.setText(FormatUtils.formatKm(booking.getHireKm()));

        //Load Customer Avatar
        GlideUtils.loadCircleUserImage(this, booking.getCustomerAvatar(), imgCustomerAvatar, R.mipmap.ic_rider);

    }

    /**
     * Left empty, so this screen subscribes to no Firebase events.
     */
    @Override
    public void shouldSubscribeFireBaseEvents() {

    }

    @Override
    protected void forbiddenHandler() {
        // Signs the driver out whenever the base class calls this handler.
        driverServices.forceSignOut();
    }

    @Override
    protected void injectModule(ApplicationComponent applicationComponent) {
        // Builds a new component for each activity instance and injects into it at once;
        // getComponent returns this same instance.
        tripDetailComponent = DaggerTripDetailComponent.builder()
                .applicationComponent(applicationComponent)
                .build();
        tripDetailComponent.inject(this);
    }

    @Override
    public BaseComponent getComponent() {
        return tripDetailComponent;
    }


}
