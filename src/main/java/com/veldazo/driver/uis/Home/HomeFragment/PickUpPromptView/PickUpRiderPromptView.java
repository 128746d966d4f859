/*
 * Shows a prompt for a rider location marked by someone else and lets the driver navigate there or
 * dismiss it. fillDataAndShowUp records the rider, makes the view visible, writes the age text and
 * starts an address lookup whose result lands on the main thread. The navigate button hides the
 * prompt and hands the recorded rider to the listener. Setup needs the inflating context to be a
 * HomeActivity so its component can inject the view.
 */
package com.veldazo.driver.uis.Home.HomeFragment.PickUpPromptView;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veldazo.driver.R;
import com.veldazo.driver.models.entities.Rider;
import com.veldazo.driver.uis.BaseViews.BaseComponent;
import com.veldazo.driver.uis.BaseViews.BriefObserver;
import com.veldazo.driver.uis.Home.HomeActivity;
import com.veldazo.driver.uis.Home.HomeComponent;
import com.veldazo.driver.utilities.GoogleUtils;
import com.google.android.gms.maps.model.LatLng;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PickUpRiderPromptView extends FrameLayout {

    @Bind(R.id.tv_marked_by)
    TextView tvMarkedBy;
    @Bind(R.id.tv_pick_up_address)
    TextView tvPickUpAddress;

    /**
     * Last rider shown; read by the navigate button and compared in the address callback to drop
     * stale results.
     */
    private Rider rider;

    private PickUpRiderPromptViewListener listener;

    public PickUpRiderPromptView(Context context) {
        super(context);
        initializeView(context);
    }

    public PickUpRiderPromptView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initializeView(context);
    }

    public PickUpRiderPromptView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initializeView(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public PickUpRiderPromptView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initializeView(context);
    }

    private void initializeView(Context context) {
        if (!isInEditMode()) {
            inflate(context, R.layout.layout_pick_up_rider_prompt, this);
            ButterKnife.bind(this);

            // The cast throws if the context is not a HomeActivity; a component of another type
            // simply skips injection.
            BaseComponent component = ((HomeActivity) context).getComponent();
            if (component instanceof HomeComponent){
                ((HomeComponent)component).inject(this);
            }
        }
    }

    public void setListener(PickUpRiderPromptViewListener listener){
        this.listener = listener;
    }

    public void fillDataAndShowUp(Rider rider){
        // A null rider leaves visibility and the previously recorded rider unchanged.
        if (rider == null) return;

        this.rider = rider;

        setVisibility(View.VISIBLE);
        long timeAgo = rider.getTimeAgo();
        // Chooses singular or plural: a time of 5 gives "5 mins ago by …", while 1 or 0 gives "1
        // min ago" or "0 min ago".
        if (timeAgo > 1){
            tvMarkedBy.setText(String.format("%s mins ago by %s", timeAgo, rider.getMarkedBy()));
        } else {
            tvMarkedBy.setText(String.format("%s min ago by %s", timeAgo, rider.getMarkedBy()));
        }

        LatLng pickUpLocation = new LatLng(rider.getLatitude(), rider.getLongitude());

        // The lookup runs on the IO scheduler and delivers on the main thread, where the text view
        // may be touched.
        GoogleUtils.getAddressFromLocationObservable(getContext(), pickUpLocation)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BriefObserver<String>() {
                    @Override
                    public void onNext(String address) {
                        // The field becomes null once the views are unbound, and the lookup may
                        // finish after that. An address for a rider no longer shown is dropped.
                        if (tvPickUpAddress != null && PickUpRiderPromptView.this.rider == rider) {
                            tvPickUpAddress.setText(address);
                        }
                    }
                });
    }

    public void dismiss(){
        setVisibility(View.GONE);
    }

    @OnClick(R.id.btn_navigate)
    protected void btnNavigateClicked() {
        dismiss();
        if (listener != null){
            // Passes the rider from the last fillDataAndShowUp, which stays null if none was
            // shown.
            listener.onEnRouteAndMakePolylineByBingo(rider);
        }
    }

    @OnClick(R.id.btn_cancel)
    protected void btnCancelClicked() {
        dismiss();
    }

    public interface PickUpRiderPromptViewListener {
        void onEnRouteAndMakePolylineByBingo(Rider rider);
    }
}
