/*
 * Drives the home screen's left navigation drawer: it shows driver profile, earnings and decline
 * stats, offers away, sign-out, resume-shift and language controls, and routes menu list taps. On
 * view creation it wires the menu adapter and the language spinner, hands itself to the view
 * model, and subscribes to event-bus trip signals. The view model pushes display state back
 * through the DrawerLeftViewModel.Listener callbacks, and user actions flow into the view model as
 * resumeShift, pauseShift or signOut. Firebase shift and gamification updates re-run the view
 * model's onViewCreated. The host activity must implement DrawerLeftListener, which receives mode
 * changes and menu selections.
 */
package com.veldazo.driver.uis.Home.NavigationLeft.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.veldazo.driver.R;
import com.veldazo.driver.loggers.Logger;
import com.veldazo.driver.memories.CurrentBookingMemoryCache;
import com.veldazo.driver.memories.GamificationMemoryCache;
import com.veldazo.driver.memories.LanguageMemoryCache;
import com.veldazo.driver.models.entities.Gamification;
import com.veldazo.driver.models.entities.Language;
import com.veldazo.driver.models.entities.Shift;
import com.veldazo.driver.uis.BaseDriverViews.DriverFireBaseFragment;
import com.veldazo.driver.uis.BaseViews.BaseComponent;
import com.veldazo.driver.uis.BaseViews.BriefObserver;
import com.veldazo.driver.uis.Dialogs.DialogMarkAsAway.DialogConfirmIamAway;
import com.veldazo.driver.uis.Dialogs.DialogMarkAsAway.DialogConfirmIamAwayListener;
import com.veldazo.driver.uis.Dialogs.DialogSignOut.DialogSignOut;
import com.veldazo.driver.uis.Home.HomeComponent;
import com.veldazo.driver.uis.Home.HomeRouter.HomeRouter;
import com.veldazo.driver.uis.Home.NavigationLeft.Listener.DrawerLeftListener;
import com.veldazo.driver.uis.Home.NavigationLeft.eventbus.NavigationLeftEventBusImpl;
import com.veldazo.driver.uis.Home.NavigationLeft.viewmodel.DrawerLeftViewModel;
import com.veldazo.driver.uis.launch.LaunchActivity;
import com.veldazo.driver.utilities.ApplicationUtils;
import com.veldazo.driver.utilities.FormatUtils;
import com.veldazo.driver.utilities.GlideUtils;

import java.util.List;
import java.util.TimerTask;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NavigationDrawerLeftFragment extends DriverFireBaseFragment implements
        AdapterView.OnItemClickListener,
        DialogSignOut.SignOutListener,
        DialogConfirmIamAwayListener,
        DrawerLeftViewModel.Listener {

    @Bind(R.id.iv_driver_avatar)
    ImageView ivDriverAvatar;

    @Bind(R.id.tv_driver_name)
    TextView tvDriverName;

    @Bind(R.id.tv_driver_no)
    TextView tvDriverNo;

    @Bind(R.id.tv_driver_rating)
    TextView tvDriverRating;

    @Bind(R.id.tv_fare_earned)
    TextView tvFareEarned;

    @Bind(R.id.tv_remaining_decline)
    TextView tvRemainingDecline;

    @Bind(R.id.v_remaining_decline)
    View vRemainingDeclinePositive;

    @Bind(R.id.v_remaining_decline_negative)
    View vRemainingDeclineNegative;

    @Bind(R.id.v_fare_earned)
    View vFareEarnedPercent;

    @Bind(R.id.fare_earn_layout)
    View vFareEarnLayout;

    @Bind({R.id.btn_away})
    Button btnIamAway;

    @Bind({R.id.btn_sign_out})
    Button btnSignOut;

    @Bind(R.id.list_view)
    ListView lvDrawerMenu;

    @Inject
    DrawerLeftViewModel drawerLeftViewModel;

    /**
     * Host activity, cast in onViewCreated; mode callbacks and the menu tap paths forward to it.
     */
    private DrawerLeftListener listener;

    private DrawerLeftAdapter drawerLeftAdapter;

    @Inject
    CurrentBookingMemoryCache currentBookingMemoryCache;

    @Bind(R.id.not_shift_in_view_remaining)
    TextView txtNotShiftViewRemaining;

    @Bind(R.id.btn_resume_shift_left_menu)
    Button btnResumeShift;

    @Inject
    HomeRouter homeRouter;

    @Inject
    GamificationMemoryCache gamificationMemoryCache;

    @Bind(R.id.language_selector)
    Spinner languageSelector;

    @Inject
    LanguageMemoryCache languageMemoryCache;

    @Bind(R.id.tv_version)
    TextView tvVersion;

    /**
     * Kept so a tap while this dialog is still showing opens no second one.
     */
    private DialogSignOut dialogSignOut;

    private DialogConfirmIamAway dialogMaskAsAway;

    /**
     * The same list given to the spinner's adapter, so a spinner position indexes straight into
     * it.
     */
    private List<Language> languageList;

    @Override
    protected View setContentView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_navigation_drawer_left, container, false);
    }

    @Override
    public void injectComponent(BaseComponent baseComponent) {
        if (baseComponent instanceof HomeComponent) {
            ((HomeComponent) baseComponent).inject(this);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The hosting activity must implement DrawerLeftListener, otherwise this cast throws
        // ClassCastException.
        listener = (DrawerLeftListener) getContext();

        // Initialize left menu adapter
        drawerLeftAdapter = new DrawerLeftAdapter(getContext());
        lvDrawerMenu.setAdapter(drawerLeftAdapter);
        lvDrawerMenu.setOnItemClickListener(this);

        // Show app version
        tvVersion.setText(String.format("Version %s", ApplicationUtils.getAppVersionName(getContext())));

        // Initialize language selector
        this.initializeLanguageSelector();

        // Initialize view model with left menu data
        drawerLeftViewModel.initialize(this);
        drawerLeftViewModel.onViewCreated();

        // Resume shift from meter
        manageSubscription(NavigationLeftEventBusImpl.getInstance()
                .onStartTripFromMeter()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BriefObserver<Void>() {
                    @Override
                    public void onNext(Void aVoid) {
                        drawerLeftViewModel.resumeShift();
                    }
                }));

        manageSubscription(NavigationLeftEventBusImpl
                .getInstance()
                .onStartTrip()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BriefObserver<Void>() {
                    @Override
                    public void onNext(Void o) {
                        btnIamAway.setEnabled(false);
                    }
                }));

        manageSubscription(NavigationLeftEventBusImpl
                .getInstance()
                .onEndTrip()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BriefObserver<Void>() {
                    @Override
                    public void onNext(Void o) {
                        btnIamAway.setEnabled(true);
                    }
                }));
    }

    /**
     * Runs on fragment destruction, not view destruction, so the view model is released once per
     * fragment instance.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        drawerLeftViewModel.onViewDestroy();
    }

    @Override
    public void shouldSubscribeFireBaseEvents() {
        this.subscribeFireBaseCurrentShift();
        this.subscribeFireBaseGamification();
    }

    @Override
    protected void onShiftUpdated(Shift shift) {
        Logger.d(TAG, "onShiftUpdated");

        // Only a ShiftingIn status reloads the drawer; every other status is just logged.
        if (shift.getStatus() == Shift.Status.ShiftingIn) {
            drawerLeftViewModel.onViewCreated();
        }
    }

    @Override
    protected void onGamificationUpdate(Gamification gamification) {
        Logger.d(TAG, "onGamificationUpdate");

        // Every gamification update re-runs the same view-model call as view creation, so the
        // drawer numbers are reloaded each time.
        drawerLeftViewModel.onViewCreated();
    }

    private void initializeLanguageSelector() {
        Logger.d(TAG, "initializeLanguageSelector");

        this.languageList = languageMemoryCache.getSupportedLanguages();
        LanguageAdapter languageAdapter = new LanguageAdapter(getContext(), this.languageList);
        languageSelector.setAdapter(languageAdapter);

        Language selectedLanguage = languageMemoryCache.get();
        // The index comes from indexOf, so it relies on Language equality between the cached
        // language and the supported list; false skips the selection animation.
        languageSelector.setSelection(this.languageList.indexOf(selectedLanguage), false);

        // Attach the listener after the initial selection so it does not fire for it
        languageSelector.post(new TimerTask() {
            @Override
            public void run() {
                languageSelector.setOnItemSelectedListener(new LanguageItemSelectedListener());
            }
        });
    }

    /**
     * Stores the chosen language and restarts the app from LaunchActivity.
     */
    private class LanguageItemSelectedListener implements AdapterView.OnItemSelectedListener {

        @Override
        public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
            languageMemoryCache.set(languageList.get(position));

            Intent intent = new Intent(getContext(), LaunchActivity.class);
            // NEW_TASK with CLEAR_TASK starts LaunchActivity in a fresh task and discards the old
            // back stack; NO_ANIMATION together with overridePendingTransition(0, 0) makes the
            // switch show no transition.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK
                    | Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(intent);
            getActivity().finish();
            getActivity().overridePendingTransition(0, 0);
        }

        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {
        }
    }

    @Override
    public void onGotError(String errorMsg) {
        showTopErrorMessage(errorMsg);
    }

    @Override
    public void onShowLoadingDialog() {
        showLoadingDialog();
    }

    @Override
    public void onDismissLoadingDialog() {
        dismissLoadingDialog();
    }

    @Override
    public void onSetDriverAvatar(String driverAvatarUrl) {
        GlideUtils.loadCircleUserImage(getContext(), driverAvatarUrl, ivDriverAvatar);
    }

    @Override
    public void onSetDriverName(String driverName) {
        tvDriverName.setText(driverName);
    }

    @Override
    public void onSetDriverNo(String driverNo) {
        tvDriverNo.setText(driverNo);
    }

    @Override
    public void onSetDriverRating(String driverRating) {
        tvDriverRating.setText(driverRating);
    }

    /**
     * For example, remainingDecline 3 with threshold 5 shows "3/5" and gives weights 3 and 2, so
     * the positive bar fills three fifths of the row.
     */
    @Override
    public void onSetRemainingDecline(int remainingDecline) {
        int threshold = this.gamificationMemoryCache.getBiddingTimeOutThreshold();
        tvRemainingDecline.setText(String.format("%s/%s", remainingDecline, threshold));

        int negativeRemainingDecline = threshold - remainingDecline;

        // With remainingDecline 7 and threshold 5 the difference is -2, which is clamped to 0 so
        // the positive bar takes the whole row.
        if (negativeRemainingDecline < 0) {
            negativeRemainingDecline = 0;
        }

        // Width 0 with a weight lets the row split its width between the two bars in proportion to
        // the weights.
        TableRow.LayoutParams positiveParam = new TableRow.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, remainingDecline);
        TableRow.LayoutParams negativeParam = new TableRow.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, negativeRemainingDecline);

        vRemainingDeclinePositive.setLayoutParams(positiveParam);
        vRemainingDeclineNegative.setLayoutParams(negativeParam);
    }

    @Override
    public void onSetFareEarning(long fareEarning, int percent) {
        tvFareEarned.setText(FormatUtils.formatCurrency(fareEarning));

        // Reuses the view's existing layout params and overwrites only their width with the
        // percent argument.
        ViewGroup.LayoutParams params = vFareEarnedPercent.getLayoutParams();
        params.width = percent;
        vFareEarnedPercent.setLayoutParams(params);
    }

    /**
     * Signed in but not shifted in: sign-out is enabled, the away button shows but stays disabled,
     * and the earnings row is replaced by the not-shifted-in text.
     */
    @Override
    public void onSignInMode() {
        btnSignOut.setEnabled(true);
        btnIamAway.setEnabled(false);
        btnIamAway.setVisibility(View.VISIBLE);
        vFareEarnLayout.setVisibility(View.GONE);
        txtNotShiftViewRemaining.setVisibility(View.VISIBLE);
    }

    /**
     * Paused shift: resume replaces away, earnings show, and sign-out stays disabled until the
     * shift resumes.
     */
    @Override
    public void onPauseShiftMode() {
        listener.onPauseShiftMode();

        btnIamAway.setVisibility(View.GONE);
        btnResumeShift.setVisibility(View.VISIBLE);
        vFareEarnLayout.setVisibility(View.VISIBLE);
        txtNotShiftViewRemaining.setVisibility(View.GONE);
        btnSignOut.setEnabled(false);
    }

    @Override
    public void onShiftInMode() {
        listener.onShiftInMode();

        // Away stays disabled while a booking is cached; the trip start and end bus events toggle
        // it afterwards.
        if (currentBookingMemoryCache.get() != null) {
            btnIamAway.setEnabled(false);
        } else {
            btnIamAway.setEnabled(true);
        }

        btnIamAway.setVisibility(View.VISIBLE);
        btnResumeShift.setVisibility(View.GONE);
        vFareEarnLayout.setVisibility(View.VISIBLE);
        txtNotShiftViewRemaining.setVisibility(View.GONE);
        btnSignOut.setEnabled(false);
    }

    @Override
    public void navigationToLaunchActivity() {
        homeRouter.navigationToLaunchActivity(getContext());
    }

    @Override
    public void navigationToShiftSummaryActivity() {
        homeRouter.navigationToShiftSummaryActivity(getContext(), true);
    }

    @OnClick(R.id.driver_info_bg)
    void btnShowSIOInfoClicked() {
        listener.onShowSIOInfo();
    }

    @OnClick(R.id.btn_away)
    void btnImAwayClicked() {
        // A new dialog is built only when none exists or the last one was closed, so repeated taps
        // never stack dialogs.
        if (dialogMaskAsAway == null || !dialogMaskAsAway.isShowing()) {
            dialogMaskAsAway = new DialogConfirmIamAway(getContext());
            dialogMaskAsAway.setListener(this);
            dialogMaskAsAway.show();
        }
    }

    @OnClick(R.id.btn_sign_out)
    void btnSignOutOrShiftOutClicked() {
        // Same single-dialog guard as the away button; confirming calls back onSubmitSignOut.
        if (dialogSignOut == null || !dialogSignOut.isShowing()) {
            dialogSignOut = new DialogSignOut(getContext());
            dialogSignOut.setListener(this);
            dialogSignOut.show();
        }
    }

    @OnClick(R.id.btn_resume_shift_left_menu)
    public void btnResumeShiftClicked() {
        drawerLeftViewModel.resumeShift();
    }

    @Override
    public void onSubmitSignOut() {
        drawerLeftViewModel.signOut();
    }

    @Override
    public void onSubmitIamAway() {
        drawerLeftViewModel.pauseShift();
    }

    /**
     * Public hooks for the host to toggle the away button directly.
     */
    public void disableMarAwayButton() {
        btnIamAway.setEnabled(false);
    }

    public void enableMarAwayButton() {
        btnIamAway.setEnabled(true);
    }

    /**
     * Re-runs the view model's onViewCreated, the same call that first filled the drawer.
     */
    public void updateTotalEarning() {
        drawerLeftViewModel.onViewCreated();
    }

    public void selectedMenuItem(int position) {
        // The adapter exists only after onViewCreated, so earlier calls are ignored.
        if (drawerLeftAdapter != null) {
            drawerLeftAdapter.setActiveItem(position);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 is home, 1 advanced booking, 2 my stats; any other position does nothing.
        switch (position) {
            case 0:
                this.onItemHomeClicked();
                break;

            case 1:
                this.onItemAdvancedBookingClicked();
                break;

            case 2:
                this.onItemMyStatsClicked();
                break;

            default:
                break;
        }
    }

    /**
     * Notifies the host and highlights row 0 itself, since a list tap does not update the
     * adapter's active item.
     */
    private void onItemHomeClicked() {
        if (listener != null) {
            listener.onHomeSelected();
        }

        if (drawerLeftAdapter != null) {
            drawerLeftAdapter.setActiveItem(0);
        }
    }

    /**
     * Advanced booking only shows a toast and changes no state.
     */
    private void onItemAdvancedBookingClicked() {
        Toast.makeText(getContext(), "Coming soon", Toast.LENGTH_LONG).show();
    }

    /**
     * My stats hands off to the view model's trip history handling.
     */
    private void onItemMyStatsClicked() {
        drawerLeftViewModel.onTripHistoryClick();
    }
}
