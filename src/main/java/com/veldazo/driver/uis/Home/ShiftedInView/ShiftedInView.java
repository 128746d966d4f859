/*
 * Shows the current driver, car and shift details from the shift cache as a card, and lets the
 * driver confirm or dismiss it with one button. Construction injects the cache, the Bluetooth
 * manager and the home view model, then inflates and binds the layout. fillDataAndShowUp copies
 * the cached shift into the bound views and makes the card visible after a delay. A button click
 * may promote the shift status, start Bluetooth auto-connect and refresh the home view model, and
 * it always hides the card. Injection and binding must finish before either method runs.
 */
package com.veldazo.driver.uis.Home.ShiftedInView;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veldazo.driver.R;
import com.veldazo.driver.loggers.Logger;
import com.veldazo.driver.managers.BluetoothManager.BluetoothSerialManager;
import com.veldazo.driver.memories.ShiftMemoryCache;
import com.veldazo.driver.models.entities.Car;
import com.veldazo.driver.models.entities.Shift;
import com.veldazo.driver.models.entities.User;
import com.veldazo.driver.uis.BaseViews.BaseComponent;
import com.veldazo.driver.uis.Home.HomeActivity;
import com.veldazo.driver.uis.Home.HomeComponent;
import com.veldazo.driver.uis.Home.HomeFragment.HomeFragmentViewModel;
import com.veldazo.driver.utilities.GlideUtils;

import java.lang.ref.WeakReference;
import java.util.TimerTask;

import javax.inject.Inject;

public class ShiftedInView extends LinearLayout {
    private final String TAG = ShiftedInView.class.getSimpleName();

    @Bind(R.id.iv_driver_avatar)
    ImageView ivDriverAvatar;

    @Bind(R.id.tv_driver_name)
    TextView tvDriverName;

    @Bind(R.id.tv_driver_no)
    TextView tvDriverNo;

    @Bind(R.id.tv_driver_rating)
    TextView tvDriverRating;

    @Bind(R.id.tv_shift_start_time)
    TextView tvStartShiftTime;

    @Bind(R.id.tv_shift_end_time)
    TextView tvEndShiftTime;

    @Bind(R.id.tv_shift_start_date)
    TextView tvStartShiftDate;

    @Bind(R.id.tv_shift_end_date)
    TextView tvEndShiftDate;

    @Bind(R.id.tv_car_no_value)
    TextView tvCarNoValue;

    @Bind(R.id.tv_car_place_number_value)
    TextView tvCarPlaceNumberValue;

    @Bind(R.id.btn_start_or_close)
    Button btnStartSIOOrClose;

    /**
     * Supplies the shift read by fillDataAndShowUp and holds the shifting-in status that is
     * checked and changed on click.
     */
    @Inject
    ShiftMemoryCache shiftMemoryCache;

    @Inject
    BluetoothSerialManager bluetoothSerialManager;

    @Inject
    HomeFragmentViewModel homeFragmentViewModel;

    /**
     * All three constructors route to initializeView, so the view is wired the same way whether it
     * is created from code or from XML.
     */
    public ShiftedInView(Context context) {
        super(context);

        initializeView(context);
    }

    public ShiftedInView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initializeView(context);
    }

    public ShiftedInView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initializeView(context);
    }

    /**
     * The context must be the HomeActivity itself, since it is cast directly to reach the
     * component. In layout preview the whole setup is skipped, leaving the views and injected
     * fields null.
     */
    private void initializeView(Context context) {
        if (!isInEditMode()) {
            BaseComponent baseComponent = ((HomeActivity) context).getComponent();
            // The injected fields are set only when the activity's component is a HomeComponent;
            // with any other component they stay null.
            if (baseComponent instanceof HomeComponent) {
                ((HomeComponent) baseComponent).inject(this);
            }
            // Inflation must come before ButterKnife.bind, because binding looks up the ids among
            // the children just added to this layout.
            inflate(context, R.layout.layout_shifted_in_view, this);
            ButterKnife.bind(this);
        }
    }

    /**
     * delayTime is the wait in milliseconds before the card becomes visible. isShiftedIn picks the
     * button label: start when true, close when false.
     */
    public void fillDataAndShowUp(int delayTime, boolean isShiftedIn){
        Shift shift = shiftMemoryCache.get();
        // With no cached shift, or no user or car on it, nothing is filled and the view's
        // visibility is left unchanged.
        if(shift == null){
            Logger.d(TAG, "shift is null");
            return;
        }

        User driver = shift.getUser();
        Car car = shift.getCar();
        if(driver == null || car == null){
            Logger.d(TAG, "driver or car is null");
            return;
        }

        GlideUtils.loadCircleUserImage(getContext(), driver.getAvatar(), ivDriverAvatar);
        tvDriverName.setText(driver.getName());
        tvDriverRating.setText(String.valueOf(driver.getRating()));
        tvDriverNo.setText(driver.getDriverId());
        tvCarNoValue.setText(car.getCarNo());
        tvCarPlaceNumberValue.setText(car.getPlateNumber());

        // Shift times and dates are shown exactly as the Shift entity returns them; no formatting
        // happens here.
        tvStartShiftTime.setText(shift.getStartShiftTime());
        tvStartShiftDate.setText(shift.getStartShiftDate());
        tvEndShiftTime.setText(shift.getEndShiftTime());
        tvEndShiftDate.setText(shift.getEndShiftDate());

        if(isShiftedIn){
            btnStartSIOOrClose.setText(R.string.shifted_in_btn_start);
        }else{
            btnStartSIOOrClose.setText(R.string.shifted_in_btn_close);
        }

        // Show the view after the delay, unless it has been collected meanwhile
        WeakReference<ShiftedInView> weakReferenceShiftedView = new WeakReference<>(this);
        // new Handler() binds to the calling thread's Looper, so this must be called on the main
        // thread for the visibility change to run there. The TimerTask is used only as a Runnable;
        // no Timer is involved.
        new Handler().postDelayed(new TimerTask() {
            @Override
            public void run() {
                ShiftedInView shiftedInView = weakReferenceShiftedView.get();
                if (shiftedInView != null) {
                    shiftedInView.setVisibility(VISIBLE);
                }
            }
        }, delayTime);
    }

    /**
     * Reached through the view binder's debounced listener; protected access is enough because the
     * binder sits in this package.
     */
    @OnClick(R.id.btn_start_or_close)
    protected void btnStartShiftClicked() {
        // A click commits the shift only while the cache reports shifting-in: the status moves to
        // shifted-in, Bluetooth auto-connect starts and the home view model reruns onViewCreated.
        // In any other status the click just closes the card.
        if (shiftMemoryCache.isShiftingIn()) {
            shiftMemoryCache.setStatusIsShiftedIn();
            bluetoothSerialManager.autoConnect();
            homeFragmentViewModel.onViewCreated();
        }
        // Hiding happens in both branches, so the same button works as both start and close.
        this.setVisibility(GONE);
    }
}
