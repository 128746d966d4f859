/*
 * Runs the driver's home screen: a content area switched from the left drawer, toolbar indicators
 * for network, car and bluetooth state, and overlay views for shift-in, incoming bidding bookings
 * and trip completion. Events come from the injected network, bluetooth and trip event buses, from
 * Firebase callbacks inherited from the base class, from the view model's listener methods and
 * from two bluetooth broadcast receivers. Each event either updates the UI here or is forwarded to
 * the HomeFragment, but only while that fragment is the current content. A connected bluetooth
 * state schedules a delayed heartbeat command, which is cancelled when a heartbeat arrives, the
 * link drops or the activity is destroyed.
 */
package com.veldazo.driver.uis.Home;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.veldazo.driver.R;
import com.veldazo.driver.applications.ApplicationComponent;
import com.veldazo.driver.configs.Constants;
import com.veldazo.driver.loggers.Logger;
import com.veldazo.driver.managers.BluetoothManager.BluetoothEventBus.BluetoothEventBus;
import com.veldazo.driver.managers.BluetoothManager.BluetoothSerialManager;
import com.veldazo.driver.managers.NetworkManager.GSMSignalManager.GSMSignalManager;
import com.veldazo.driver.managers.NetworkManager.NetworkStatusEventBus.NetworkStatusEventBus;
import com.veldazo.driver.managers.NetworkManager.WifiSignalManager.WifiSignalManager;
import com.veldazo.driver.managers.TripManager.TripEventBus.TripEventBus;
import com.veldazo.driver.models.entities.Booking;
import com.veldazo.driver.models.entities.Car;
import com.veldazo.driver.models.entities.NetworkStatus;
import com.veldazo.driver.models.entities.Shift;
import com.veldazo.driver.uis.BaseDriverViews.DriverFireBaseActivity;
import com.veldazo.driver.uis.BaseViews.BaseComponent;
import com.veldazo.driver.uis.BaseViews.BriefObserver;
import com.veldazo.driver.uis.Dialogs.DialogConfirmPassCode.DialogConfirmPassCode;
import com.veldazo.driver.uis.Dialogs.DialogSycncingIndicator;
import com.veldazo.driver.uis.Dialogs.DialogWarningBadMeterData;
import com.veldazo.driver.uis.Home.AdvancedBookingFragment.AdvancedBookingFragment;
import com.veldazo.driver.uis.Home.BluetoothIndicaterView.BluetoothIndicatorView;
import com.veldazo.driver.uis.Home.HomeFragment.HomeFragment;
import com.veldazo.driver.uis.Home.HomeFragment.HomeFragmentListener;
import com.veldazo.driver.uis.Home.HomeRouter.HomeRouter;
import com.veldazo.driver.uis.Home.NavigationLeft.Listener.DrawerLeftListener;
import com.veldazo.driver.uis.Home.NavigationLeft.view.NavigationDrawerLeftFragment;
import com.veldazo.driver.uis.Home.ShiftedInView.ShiftedInView;
import com.veldazo.driver.uis.Home.TripCompletedView.TripCompletedView;
import com.veldazo.driver.uis.Home.bidding.BidIncomingBookingView;
import com.veldazo.driver.uis.Home.bidding.listener.BidIncomingBookingViewCallback;
import com.veldazo.driver.utilities.SoundUtils;

import java.util.TimerTask;

import javax.inject.Inject;

import rx.Observable;
import rx.schedulers.Schedulers;

public class HomeActivity extends DriverFireBaseActivity
        implements DrawerLeftListener, BluetoothIndicatorView.BluetoothIndicatorViewListener,
        DialogConfirmPassCode.DialogConfirmPassCodeListener, TripCompletedView.TripCompletedViewListener,
        BidIncomingBookingViewCallback, HomeViewModel.Listener, HomeFragmentListener {

    /**
     * Request code for the system enable-bluetooth prompt; onActivityResult matches on it to tell
     * that result apart from others.
     */
    private static final int REQUEST_ENABLE_BLUETOOTH = 1;
    /**
     * 15 * 1000 = 15000 ms, the delay before the heartbeat command is sent after the meter
     * connects.
     */
    private static final int MAX_WAITING_FOR_HEARTBEAT_TIME = 15 * 1000;// 15 seconds

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.tv_3g_status)
    TextView tvNetworkStatus;
    @Bind(R.id.tv_car_status)
    TextView tvCarStatus;
    @Bind(R.id.tv_bluetooth_status)
    TextView tvBluetoothStatus;
    @Bind(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @Bind(R.id.shifted_in_view)
    ShiftedInView shiftingInView;
    @Bind(R.id.bidding_booking_view)
    BidIncomingBookingView bidIncomingBookingView;
    @Bind(R.id.bluetooth_indicator)
    BluetoothIndicatorView bluetoothIndicatorView;
    @Bind(R.id.trip_complete_view)
    TripCompletedView tripCompletedView;

    /**
     * Previous bluetooth state passed to updateBluetoothState, kept so the notification sound
     * plays only on a change from 2 to 0 and not on every 0.
     */
    private int lastBluetoothStatus;
    private DialogConfirmPassCode dialogConfirmPassCode;
    private DialogSycncingIndicator dialogSycncingIndicator;
    /**
     * Each of the syncing and warning dialogs is created on first use and reused afterwards.
     */
    private DialogWarningBadMeterData dialogWarningBadMeterData;
    private HomeComponent homeComponent;
    private NavigationDrawerLeftFragment drawerLeftFragment;

    @Inject
    HomeViewModel homeViewModel;

    @Inject
    HomeRouter homeRouter;

    @Inject
    BluetoothSerialManager bluetoothSerialManager;

    @Inject
    BluetoothEventBus bluetoothEventBus;

    @Inject
    TripEventBus tripEventBus;

    @Inject
    NetworkStatusEventBus networkStatusEventBus;

    @Inject
    GSMSignalManager gsmSignalManager;

    @Inject
    WifiSignalManager wifiSignalManager;

    /**
     * Created in onCreate on the main thread, so every delayed heartbeat runnable runs on the main
     * thread.
     */
    private Handler commandHandler;
    /**
     * Holds the heartbeat command still waiting to run; it is reset to null once cancelled, so a
     * non-null value means one is pending.
     */
    private Runnable heartBeatCommandRunnable;

    /**
     * Returns only an Intent for starting this screen; the caller still has to start it.
     */
    public static Intent newInstance(Context context) {
        return new Intent(context, HomeActivity.class);
    }

    /**
     * Subscribes to the current shift, added booking and updated booking Firebase events; the
     * booking and shift callbacks are overridden further down.
     */
    @Override
    public void shouldSubscribeFireBaseEvents() {
        subscribeFireBaseCurrentShift();
        subscribeFireBaseBookingAdded();
        subscribeFireBaseBookingUpdated();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The steps below look up the navigation drawer fragment and use views declared in this
        // layout, so the content view has to be set first.
        setContentView(R.layout.activity_home);
        commandHandler = new Handler();
        initializeUI();
        initializeNetworkTracking();
        initializeBluetooth();
        initializeTrip();
        tripCompletedView.setListener(this);
        bidIncomingBookingView.setListener(this);
        bluetoothIndicatorView.setListener(this);
        // The pass-code dialog is built once here and reused;
        // showConfirmPassCodeForEasyRideOrPaymentMethod only shows it again when it is not already
        // visible.
        dialogConfirmPassCode = new DialogConfirmPassCode(this);
        dialogConfirmPassCode.setListener(this);
        // Starts from 0, so a first state of 0 after launch plays no sound, because the sound
        // needs the previous state to be 2.
        lastBluetoothStatus = 0;
        // Puts the HomeFragment into the content area at startup, ahead of any event that forwards
        // to it.
        onHomeSelected();

        // Emits a single dummy value on an IO thread so the three manager initializations run off
        // the main thread; the value itself is ignored and any error is only logged.
        manageSubscription(Observable.just(1).subscribeOn(Schedulers.io())
                .subscribe(new BriefObserver<Integer>() {
                    @Override
                    public void onError(Throwable e) {
                        Logger.d(TAG, e.getMessage());
                    }

                    @Override
                    public void onNext(Integer integer) {
                        gsmSignalManager.initialize();
                        wifiSignalManager.initialize();
                        bluetoothSerialManager.initialize();
                    }
                }));

        // Called last, once the UI, the event-bus subscriptions and the listeners are in place,
        // because the view model reports back through this activity's listener methods.
        homeViewModel.initialize(this);
    }

    @Override
    protected void onStart() {
        // The receivers are registered here and unregistered in onStop, so bond and discovery
        // broadcasts are only handled while the activity is started.
        super.onStart();
        // Register for broadcasts when a device is paired
        IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
        registerReceiver(bluetoothPairReceiver, filter);
        // Register for broadcasts when a device is discovered
        filter = new IntentFilter();
        filter.addAction(BluetoothDevice.ACTION_FOUND);
        filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_STARTED);
        filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        registerReceiver(bluetoothScanReceiver, filter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the screen state from the view model and the server time on every resume, not
        // only on first creation.
        homeViewModel.onViewCreated();
        homeViewModel.updateServerTime();

        // Each resume asks the bluetooth manager to reconnect on an IO thread, so returning to the
        // screen retries the meter link.
        manageSubscription(Observable.just(1).subscribeOn(Schedulers.io())
                .subscribe(new BriefObserver<Integer>() {
                    @Override
                    public void onError(Throwable e) {
                        Logger.d(TAG, e.getMessage());
                    }

                    @Override
                    public void onNext(Integer integer) {
                        bluetoothSerialManager.autoConnect();
                    }
                }));
    }

    @Override
    public void onPause() {
        super.onPause();

        // Stops bluetooth discovery off the main thread whenever the screen leaves the foreground.
        manageSubscription(Observable.just(1).subscribeOn(Schedulers.io())
                .subscribe(new BriefObserver<Integer>() {
                    @Override
                    public void onError(Throwable e) {
                        Logger.d(TAG, e.getMessage());
                    }

                    @Override
                    public void onNext(Integer integer) {
                        bluetoothSerialManager.stopDiscover();
                    }
                }));
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Unregister broadcast listeners
        unregisterReceiver(bluetoothPairReceiver);
        // Matches the registration in onStart; registering or unregistering in another lifecycle
        // pair would make these calls unbalanced.
        unregisterReceiver(bluetoothScanReceiver);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the GSM signal tracking and releases the view model before dropping any
        // pending heartbeat command.
        gsmSignalManager.unRegister();
        homeViewModel.destroy();
        // Stops a pending heartbeat command from firing after the activity is gone.
        if (commandHandler != null && heartBeatCommandRunnable != null) {
            Logger.d(TAG, "remove heart beat command when destroy");
            commandHandler.removeCallbacks(heartBeatCommandRunnable);
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open drawer; otherwise it returns to the HomeFragment from any
        // other content, and only leaves the activity when the HomeFragment is already showing.
        if (drawerLayout.isDrawerOpen(Gravity.LEFT)) {
            drawerLayout.closeDrawer(Gravity.LEFT);
        } else {
            Fragment currentFragment = getSupportFragmentManager().findFragmentById(R.id.fragment_content);
            if (!(currentFragment instanceof HomeFragment)) {
                onHomeSelected();
                // Menu item 0 is selected to keep the drawer's highlighted item in line with the
                // HomeFragment just restored.
                drawerLeftFragment.selectedMenuItem(0);
            } else {
                finish();
            }
        }
    }

    @Override
    protected void forbiddenHandler() {
        // A forbidden response from the base class ends in a forced sign-out through the view
        // model.
        homeViewModel.forceSignOut();
    }

    @Override
    protected void injectModule(ApplicationComponent applicationComponent) {
        // Builds the screen's dependency component from the application component and injects the
        // @Inject fields; getComponent returns this same instance, which is null until this has
        // run.
        homeComponent = DaggerHomeComponent.builder()
                .applicationComponent(applicationComponent)
                .homeModule(new HomeModule())
                .build();
        homeComponent.inject(this);
    }

    @Override
    public BaseComponent getComponent() {
        return homeComponent;
    }

    private void initializeUI() {

        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        // The action bar only exists once setSupportActionBar has run, and the guard skips its
        // setup if it is absent.
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        final ActionBarDrawerToggle actionBarDrawerToggle = new ActionBarDrawerToggle(this, drawerLayout,
                toolbar, R.string.app_name, R.string.app_name) {
            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
            }
        };
        // syncState is posted so that it runs after the drawer layout has been laid out, which
        // keeps the toolbar's drawer icon matching the drawer's open state.
        drawerLayout.post(actionBarDrawerToggle::syncState);
        drawerLayout.setDrawerListener(actionBarDrawerToggle);
        // The drawer menu is a fragment declared in the layout; the back handling and car status
        // code below use it and assume it was found.
        drawerLeftFragment = (NavigationDrawerLeftFragment) getSupportFragmentManager()
                .findFragmentById(R.id.navigation_drawer);
    }

    @Override
    public void onShowShiftedInView(Shift shift) {
        Logger.d(TAG, "showShiftedInView");
        // The TimerTask is only used as a Runnable here: posting it to the view runs it later on
        // the main thread, which refreshes the server time before the view fills and shows itself
        // with arguments 0 and true.
        shiftingInView.post(new TimerTask() {
            @Override
            public void run() {
                homeViewModel.updateServerTime();
                shiftingInView.fillDataAndShowUp(0, true);
            }
        });
    }

    @Override
    public void onBookingFromBackground(Booking booking) {
        // Bookings delivered from the background take the same path as a booking added through
        // Firebase.
        onFireBaseBookingAdded(booking);
    }

    @Override
    public void onNavigationToShiftSummaryActivity() {
        homeRouter.navigationToShiftSummaryActivity(this, false);
    }

    @Override
    public void navigateToLaunchActivity() {
        homeRouter.navigationToLaunchActivity(this);
    }

    @Override
    public void onBtnResumeShiftClicked() {
        // Forwards the resume-shift button press to the drawer fragment.
        drawerLeftFragment.btnResumeShiftClicked();
    }

    @Override
    public void onCarStatusChanged(@Car.Status int status) {
        // Both labels are reset to full opacity first, because the default branch dims them to 0.3
        // and a later known status has to undo that.
        tvCarStatus.setAlpha(1F);
        tvBluetoothStatus.setAlpha(1F);

        switch (status) {
            case Car.Status.vacant:
                tripCompletedView.dismiss();
                drawerLeftFragment.enableMarAwayButton();
                Drawable icCarVacant = getResources().getDrawable(R.mipmap.ic_car_vacant);
                tvCarStatus.setCompoundDrawablesWithIntrinsicBounds(null, icCarVacant, null, null);
                tvCarStatus.setText(R.string.home_car_status_vacant);
                break;
            case Car.Status.enroute:
                tripCompletedView.dismiss();
                drawerLeftFragment.disableMarAwayButton();
                Drawable icCarEnroute = getResources().getDrawable(R.mipmap.ic_car_enroute);
                tvCarStatus.setCompoundDrawablesWithIntrinsicBounds(null, icCarEnroute, null, null);
                tvCarStatus.setText(R.string.home_car_status_enroute);
                break;
            case Car.Status.busy:
                tripCompletedView.dismiss();
                drawerLeftFragment.disableMarAwayButton();
                Drawable icCarBusy = getResources().getDrawable(R.mipmap.ic_car_busy);
                tvCarStatus.setCompoundDrawablesWithIntrinsicBounds(null, icCarBusy, null, null);
                tvCarStatus.setText(R.string.home_car_status_busy);
                break;
            // In the ending state only the trip-completed view is shown and the away button
            // disabled, so the car label keeps the icon and text of the previous status.
            case Car.Status.ending:
                tripCompletedView.show(false);
                drawerLeftFragment.disableMarAwayButton();
                break;
            // Any status not matched above shows the not-available icon and text and dims both the
            // car and bluetooth labels.
            default:
                drawerLeftFragment.disableMarAwayButton();
                Drawable icCarDisable = getResources().getDrawable(R.mipmap.ic_car_status_disable);
                tvCarStatus.setCompoundDrawablesWithIntrinsicBounds(null, icCarDisable, null, null);
                tvCarStatus.setText(R.string.home_car_status_not_available);
                tvCarStatus.setAlpha(0.3F);
                tvBluetoothStatus.setAlpha(0.3F);
                break;
        }
    }

    @Override
    public void onPauseShiftMode() {
        // Pausing the shift and shifting in both just reload the screen state through the view
        // model.
        homeViewModel.onViewCreated();
    }

    @Override
    public void onShiftInMode() {
        homeViewModel.onViewCreated();
    }

    @Override
    public void onHomeSelected() {
        drawerLayout.closeDrawer(Gravity.LEFT);
        Fragment currentFragment = getSupportFragmentManager().findFragmentById(R.id.fragment_content);
        // The fragment is replaced only when the HomeFragment is not already shown, so the many
        // event handlers that call this method do not recreate the existing fragment.
        if (currentFragment == null || !(currentFragment instanceof HomeFragment)) {
            replaceFragment(HomeFragment.newInstance(), R.id.fragment_content, false, true);
        }
    }

    @Override
    public void onAdvancedBookingSelected() {
        drawerLayout.closeDrawer(Gravity.LEFT);
        Fragment currentFragment = getSupportFragmentManager().findFragmentById(R.id.fragment_content);
        // Same guard as onHomeSelected: the advanced booking fragment is only created when it is
        // not already the current content.
        if (currentFragment == null || !(currentFragment instanceof AdvancedBookingFragment)) {
            replaceFragment(AdvancedBookingFragment.newInstance(), R.id.fragment_content, false, true);
        }
    }

    @Override
    public void onShowSIOInfo() {
        drawerLayout.closeDrawer(Gravity.LEFT);
        // Unlike onShowShiftedInView, this shows the shift-in view with 200 and false and does not
        // refresh the server time first.
        shiftingInView.fillDataAndShowUp(200, false);
    }

    /**
     * Updates the network indicator whenever the network status changes
     */
    private void initializeNetworkTracking() {
        // Every network status event is passed to networkStatusChanged; errors are only logged.
        manageSubscription(networkStatusEventBus.networkStatusChanged()
                .compose(bindToMainThread())
                .subscribe(new BriefObserver<NetworkStatus>() {
                    @Override
                    public void onError(Throwable e) {
                        Logger.d(TAG, e.getMessage());
                    }

                    @Override
                    public void onNext(NetworkStatus networkStatus) {
                        networkStatusChanged(networkStatus);
                    }
                }));
    }

    private void networkStatusChanged(NetworkStatus network) {
        // A null status is ignored; an empty status text keeps the previous label while the icon
        // is still updated.
        if (network != null) {
            if (!TextUtils.isEmpty(network.getStatus())) {
                tvNetworkStatus.setText(network.getStatus());
            }
            // getDrawable throws when the id is not a drawable resource; the exception is printed
            // and the label keeps its previous icon.
            try {
                tvNetworkStatus.setCompoundDrawablesWithIntrinsicBounds(null,
                        getResources().getDrawable(network.getIconRes()),
                        null, null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void initializeBluetooth() {
        // The bluetooth subscriptions below turn each event-bus signal into a single UI action: a
        // state update, a dialog, an error message or a change to the heartbeat command.
        manageSubscription(bluetoothEventBus.onBluetoothStateChanged()
                .compose(bindToMainThread())
                .subscribe(new BriefObserver<Integer>() {
                    @Override
                    public void onError(Throwable e) {
                        Logger.d(TAG, e.getMessage());
                    }

                    @Override
                    public void onNext(Integer bluetoothState) {
                        updateBluetoothState(bluetoothState);
                    }
                }));

        manageSubscription(bluetoothEventBus.onBluetoothNotSupported()
                .compose(bindToMainThread())
                .subscribe(new BriefObserver<Void>() {
                    @Override
                    public void onError(Throwable e) {
                        Logger.d(TAG, e.getMessage());
                    }

                    @Override
                    public void onNext(Void nothing) {
                        // Shows a dialog only; nothing else changes when bluetooth is unsupported.
                        notifyBluetoothNotSupported();
                    }
                }));

        manageSubscription(bluetoothEventBus.onRequestTurnOnBluetooth()
                .compose(bindToMainThread())
                .subscribe(new BriefObserver<Void>() {
                    @Override
                    public void onError(Throwable e) {
                        Logger.d(TAG, e.getMessage());
                    }

                    @Override
                    public void onNext(Void nothing) {
                        requestTurnOnBluetooth();
                    }
                }));

        manageSubscription(bluetoothEventBus.onEmptyBluetoothMacAddress()
                .compose(bindToMainThread())
                .subscribe(new BriefObserver<Void>() {
                    @Override
                    public void onError(Throwable e) {
                        Logger.d(TAG, e.getMessage());
                    }

                    @Override
                    public void onNext(Void nothing) {
                        // The message text is a literal here, unlike the other messages, which
                        // come from string resources.
                        showTopErrorMessage("Empty bluetooth mac address");
                    }
                }));

        // The syncing dialog is opened when meter data is requested and closed when syncing
        // completes or bad meter data arrives.
        manageSubscription(bluetoothEventBus.onSyncingCompleted()
                .compose(bindToMainThread())
                .subscribe(new BriefObserver<Void>() {
                    @Override
                    public void onError(Throwable e) {
                        Logger.d(TAG, e.getMessage());
                    }

                    @Override
                    public void onNext(Void nothing) {
                        dismissSyncingDialog();
                    }
                }));

        manageSubscription(bluetoothEventBus.onRequestMeterData()
                .compose(bindToMainThread())
                .subscribe(new BriefObserver<Void>() {
                    @Override
                    public void onError(Throwable e) {
                        Logger.d(TAG, e.getMessage());
                    }

                    @Override
                    public void onNext(Void nothing) {
                        showSyncingDialog();
                    }
                }));

        manageSubscription(bluetoothEventBus.onHeartBeatCome()
                .compose(bindToMainThread())
                .subscribe(new BriefObserver<Void>() {
                    @Override
                    public void onNext(Void aVoid) {
                        // A heartbeat arriving from the meter cancels the scheduled heartbeat
                        // command, so the command is only sent when no heartbeat arrives within
                        // the 15 s window after connecting.
                        if (commandHandler != null && heartBeatCommandRunnable != null) {
                            Logger.d(TAG, "remove heart beat command when heart beat come");
                            commandHandler.removeCallbacks(heartBeatCommandRunnable);
                            heartBeatCommandRunnable = null;
                        }
                    }
                }));

        manageSubscription(bluetoothEventBus.onBadMeterData()
                .compose(bindToMainThread())
                .subscribe(new BriefObserver<Void>() {
                    @Override
                    public void onNext(Void aVoid) {
                        // The syncing dialog is closed before the warning opens, so both are never
                        // shown at once.
                        dismissSyncingDialog();
                        showWarningView();
                    }
                }));
    }

    private void updateBluetoothState(int state) {
        // The HomeFragment receives every state, including ones the switch below ignores, and it
        // receives it before the toolbar label changes.
        Fragment currentFragment = getSupportFragmentManager().findFragmentById(R.id.fragment_content);
        if (currentFragment != null && currentFragment instanceof HomeFragment) {
            ((HomeFragment) currentFragment).handleBluetoothChanged(state);
        }

        // The numeric states map to the UI as follows: 1 connecting, 2 connected, 0 disconnected,
        // -1 hidden indicator; any other value only updates lastBluetoothStatus.
        switch (state) {
            case 1:
                onBluetoothConnecting();
                break;
            case 2:
                onBluetoothConnected();
                if (commandHandler != null) {
                    // Schedules the heartbeat command to run 15000 ms after connecting. One still
                    // waiting from an earlier connected state is dropped first.
                    commandHandler.removeCallbacks(heartBeatCommandRunnable);
                    heartBeatCommandRunnable = () -> {
                        bluetoothSerialManager.sendCommand(Constants.MeterCommand.heart_beat_command);
                    };
                    commandHandler.postDelayed(heartBeatCommandRunnable, MAX_WAITING_FOR_HEARTBEAT_TIME);
                    Logger.d(TAG, "start heart beat command with 30s delay");
                }
                // The time command is sent when the view model reports it is needed and then
                // marked as done, so later connects skip it until the view model asks again.
                if (homeViewModel.needToSetTime()) {
                    bluetoothSerialManager.sendCommand(homeViewModel.getTimeCommand());
                    homeViewModel.setMeterTimeAlready();
                }
                break;
            case 0:
                // Example: moving from 2 to 0 plays the notification sound, while moving from 1 to
                // 0 stays silent.
                if (lastBluetoothStatus == 2) {
                    SoundUtils.makeNotificationSound(this);
                }
                // The pending heartbeat is cancelled when the link drops so that no command goes
                // to a disconnected meter.
                if (commandHandler != null && heartBeatCommandRunnable != null) {
                    Logger.d(TAG, "remove heart beat command when bluetooth disconnected");
                    commandHandler.removeCallbacks(heartBeatCommandRunnable);
                    heartBeatCommandRunnable = null;
                }
                onBluetoothDisConnected();
                break;
            case -1:
                // The indicator overlay is hidden but the label still shows the disconnected text;
                // unlike the disconnected state, the label stays clickable.
                onHideBluetoothState();
                break;
            default:
                break;
        }
        lastBluetoothStatus = state;
    }

    private void onBluetoothConnecting() {
        // Connecting and connected both hide the indicator overlay and keep the label clickable so
        // that a tap can trigger a reconnect.
        bluetoothIndicatorView.dismiss();
        tvBluetoothStatus.setClickable(true);
        tvBluetoothStatus.setText(R.string.bluetooth_connecting_state);
        tvBluetoothStatus.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.ic_bluetooth_disable), null, null);
    }

    private void onBluetoothConnected() {
        bluetoothIndicatorView.dismiss();
        tvBluetoothStatus.setClickable(true);
        tvBluetoothStatus.setText(R.string.bluetooth_connected_state);
        tvBluetoothStatus.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.ic_bluetooth_visible), null, null);
    }

    private void onBluetoothDisConnected() {
        // While disconnected the indicator overlay is anchored to the label and the label stops
        // taking clicks, so reconnecting goes through the overlay instead.
        bluetoothIndicatorView.show(tvBluetoothStatus);
        tvBluetoothStatus.setClickable(false);
        tvBluetoothStatus.setText(R.string.bluetooth_disconnected_state);
        tvBluetoothStatus.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.ic_bluetooth_disable), null, null);
    }

    private void onHideBluetoothState() {
        bluetoothIndicatorView.dismiss();
        tvBluetoothStatus.setClickable(true);
        tvBluetoothStatus.setText(R.string.bluetooth_disconnected_state);
        tvBluetoothStatus.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.ic_bluetooth_disable), null, null);
    }

    private void dismissSyncingDialog() {
        if (dialogSycncingIndicator != null) {
            // The dismiss is posted to the current thread's looper and checked again when it runs,
            // so a dialog is not dismissed once the activity is finishing.
            new Handler().post(() -> {
                if (dialogSycncingIndicator != null && !isFinishing()) {
                    dialogSycncingIndicator.dismiss();
                }
            });
        }
        // The drawer's total earning is refreshed every time this runs, even when no syncing
        // dialog was ever created.
        drawerLeftFragment.updateTotalEarning();
    }

    private void showWarningView() {
        // An already visible warning is dismissed first, then the same instance is shown again, so
        // a repeated bad data event restarts the dialog instead of stacking a second one.
        if (dialogWarningBadMeterData != null) {
            dialogWarningBadMeterData.dismiss();
        }

        if (dialogWarningBadMeterData == null) {
            dialogWarningBadMeterData = DialogWarningBadMeterData.newInstance(this);
        }
        dialogWarningBadMeterData.show();
    }

    private void showSyncingDialog() {
        // Same dismiss-then-reuse pattern as showWarningView, applied to the syncing dialog.
        if (dialogSycncingIndicator != null) {
            dialogSycncingIndicator.dismiss();
        }

        if (dialogSycncingIndicator == null) {
            dialogSycncingIndicator = DialogSycncingIndicator.newInstance(this);
        }
        dialogSycncingIndicator.show();
    }

    @Override
    @OnClick({R.id.tv_bluetooth_status})
    public void onReconnectBluetooth() {
        // Bound through @OnClick, so it runs on taps of the bluetooth status label while that
        // label is clickable.
        bluetoothSerialManager.autoConnect();
    }

    @Override
    public void onBluetoothManualMode() {
        // Manual mode from the indicator view hands reconnecting over to the view model's
        // auto-connect handler.
        homeViewModel.startBluetoothAutoConnectHandler();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // A refusal or failure calls requestTurnOnBluetooth again, so the prompt keeps coming
            // back until bluetooth is enabled.
            case REQUEST_ENABLE_BLUETOOTH:
                // When the request to enable Bluetooth returns
                if (resultCode == Activity.RESULT_OK) {
                    // Bluetooth is now enabled, so set up a session
                    bluetoothSerialManager.initialize();
                } else {
                    // User did not enable Bluetooth or an error occurred
                    requestTurnOnBluetooth();
                }
                break;
            default:
                break;
        }
    }

    private void notifyBluetoothNotSupported() {
        // The dialog cannot be cancelled by back or outside taps; its Close button does nothing
        // more than close it.
        new AlertDialog.Builder(this)
                .setMessage("Bluetooth is not available on this device")
                .setPositiveButton("Close", (DialogInterface dialog, int which) -> {
                }).setCancelable(false)
                .show();
    }

    private void requestTurnOnBluetooth() {
        // The system prompt's answer comes back to onActivityResult under
        // REQUEST_ENABLE_BLUETOOTH.
        Intent enableBluetooth = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
        startActivityForResult(enableBluetooth, REQUEST_ENABLE_BLUETOOTH);
    }

    private void showBluetoothLoadingForScan() {
        // The scan progress indicator lives in the HomeFragment; when other content is shown, the
        // call is skipped.
        Fragment currentFragment = getSupportFragmentManager().findFragmentById(R.id.fragment_content);
        if (currentFragment != null && currentFragment instanceof HomeFragment) {
            ((HomeFragment) currentFragment).showBluetoothScanProgress();
        }
    }

    private void dismissBluetoothLoadingScan() {
        Fragment currentFragment = getSupportFragmentManager().findFragmentById(R.id.fragment_content);
        if (currentFragment != null && currentFragment instanceof HomeFragment) {
            ((HomeFragment) currentFragment).hideBluetoothScanProgress();
        }
    }

    private final BroadcastReceiver bluetoothScanReceiver = new BroadcastReceiver() {
        // Set when discovery starts and cleared only when a discovery ends without the meter
        // device being found.
        private boolean isDiscover = false;

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Discovery start shows the scan progress and the connecting label; discovery end
            // hides the progress and switches to disconnected only if the manager has not found
            // its device.
            if (BluetoothAdapter.ACTION_DISCOVERY_STARTED.equals(action)) {
                showBluetoothLoadingForScan();
                onBluetoothConnecting();
                isDiscover = true;
            } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)) {
                dismissBluetoothLoadingScan();
                if (!bluetoothSerialManager.isFoundMyDevice()) {
                    onBluetoothDisConnected();
                    if (isDiscover) {
                        isDiscover = false;
                    }
                }
            } else if (BluetoothDevice.ACTION_FOUND.equals(action)) {
                // Every discovered device is logged and handed to pairBluetooth; successful
                // bonding is then picked up by bluetoothPairReceiver.
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                Logger.d(TAG, "Found device " + device.getAddress());
                bluetoothSerialManager.pairBluetooth(device);
            }
        }
    };

    // The BroadcastReceiver that listens for bluetooth bonded
    private final BroadcastReceiver bluetoothPairReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();
            if (BluetoothDevice.ACTION_BOND_STATE_CHANGED.equals(action)) {
                // ERROR is the default when the extra is missing, which never equals BOND_BONDED,
                // so such broadcasts are ignored.
                final int state = intent.getIntExtra(BluetoothDevice.EXTRA_BOND_STATE,
                        BluetoothDevice.ERROR);
                if (state == BluetoothDevice.BOND_BONDED) {
                    // once bonded, try to connect
                    bluetoothSerialManager.autoConnect();
                }
            }
        }
    };

    private void initializeTrip() {
        // Trip API loading first switches to the HomeFragment and then shows the loading dialog;
        // the trip-data-updated event below closes that dialog again.
        manageSubscription(tripEventBus.onShowLoadingForTripAPI()
                .compose(bindToMainThread())
                .subscribe(new BriefObserver<Void>() {
                    @Override
                    public void onError(Throwable e) {
                        Logger.d(TAG, e.getMessage());
                    }

                    @Override
                    public void onNext(Void aVoid) {
                        onHomeSelected();
                        showLoadingDialog();
                    }
                }));

        manageSubscription(tripEventBus.onTripDataUpdated()
                .compose(bindToMainThread())
                .subscribe(new BriefObserver<Void>() {
                    @Override
                    public void onError(Throwable e) {
                        Logger.d(TAG, e.getMessage());
                    }

                    @Override
                    public void onNext(Void aVoid) {
                        // After new trip data the dialog is closed, the HomeFragment is ensured,
                        // the screen state is reloaded and the drawer's total tariff is refreshed.
                        dismissLoadingDialog();
                        onHomeSelected();
                        homeViewModel.onViewCreated();
                        homeViewModel.updateMenuLeftTotalTariff();
                    }
                }));

        manageSubscription(tripEventBus.onShowConfirmPaymentDialog()
                .compose(bindToMainThread())
                .subscribe(new BriefObserver<Void>() {
                    @Override
                    public void onError(Throwable e) {
                        Logger.d(TAG, e.getMessage());
                    }

                    @Override
                    public void onNext(Void aVoid) {
                        // The HomeFragment is restored before the pass-code dialog opens over it.
                        onHomeSelected();
                        showConfirmPassCodeForEasyRideOrPaymentMethod();
                    }
                }));
    }

    @Override
    public void onConfirmPaymentCodeSuccess() {
        // A correct pass code shows a success message and reloads the screen state; a failed one
        // only shows an error.
        showTopSuccessMessage(R.string.home_confirm_pass_code_success);
        homeViewModel.onViewCreated();
    }

    @Override
    public void onConfirmPaymentCodeFailed() {
        showTopErrorMessage(R.string.home_confirm_pass_code_failed);
    }

    @Override
    public void onTwoStepBookingCompleteView(boolean shouldShowTripCompleteView) {
        // true shows the trip-completed view with the flag set, false closes it.
        if (shouldShowTripCompleteView) {
            tripCompletedView.show(true);
        } else {
            tripCompletedView.dismiss();
        }
    }

    @Override
    public void onSubmitEndTrip(boolean isTwoStepBooking) {
        // The two-step flag from the trip-completed view is passed unchanged to the view model.
        homeViewModel.endTrip(isTwoStepBooking);
    }

    @Override
    protected void onFireBaseVersionUpdated() {
        homeViewModel.onViewCreated();
    }


    @Override
    protected void onShiftUpdated(Shift currentShift) {
        Logger.d(TAG, "onShiftUpdated: " + currentShift);
        // Only a shift in the ShiftingIn status reloads the screen; other shift updates are only
        // logged.
        if (currentShift.getStatus() == Shift.Status.ShiftingIn) {
            homeViewModel.onViewCreated();
        }
    }

    @Override
    public void showConfirmPassCodeForEasyRideOrPaymentMethod() {
        // Several events can ask for this dialog, such as easy ride trips and payment
        // confirmation, and the check keeps an already visible dialog from being shown a second
        // time.
        if (!dialogConfirmPassCode.isShowing()) {
            dialogConfirmPassCode.show(true);
        }
    }

    @Override
    public void onBiddingBookingError(String message) {
        showTopErrorMessage(message);
    }

    @Override
    public void onUserCancelBooking() {
        showTopWarningMessage(R.string.home_customer_cancel_booking_message);
    }

    @Override
    protected void onFireBaseBookingAdded(Booking booking) {
        // A null booking is only logged; any other booking opens the bidding view with its data.
        if (booking == null) {
            Logger.d(TAG, "onFireBaseBookingAdded: Booking is null");
        } else {
            // Show bidding booking view
            bidIncomingBookingView.initViewAndShowUp(booking);
        }
    }

    @Override
    protected void onFireBaseBookingUpdated(Booking booking) {
        // The branches are checked in order, so booking status wins over bidding state: Canceled
        // first, then OnTrip with or without easy ride, then EnRoute with a Confirmed bid, then
        // NoShow. The bidding-state branch only runs when none of those match and the bidding view
        // is open.
        if (booking.getStatus() == Booking.BookingStatus.Canceled) {
            // A cancellation closes the bidding view and is forwarded, but it does not switch to
            // the HomeFragment, so the forward only arrives if that fragment is already shown.
            bidIncomingBookingView.stopAnyTaskAndClose();
            customerCancelBooking(booking);
            showTopWarningMessage(R.string.home_customer_cancel_booking_message);
        } else if (booking.getStatus() == Booking.BookingStatus.OnTrip && booking.isEasyRide()) {
            // Example: an OnTrip easy-ride booking returns to the HomeFragment, closes the bidding
            // view and asks for the pass code, while a non-easy-ride booking is forwarded to the
            // fragment instead.
            onHomeSelected();
            bidIncomingBookingView.stopAnyTaskAndClose();
            showConfirmPassCodeForEasyRideOrPaymentMethod();
        } else if (booking.getStatus() == Booking.BookingStatus.OnTrip && !booking.isEasyRide()) {
            onHomeSelected();
            onTripAndBookingInfoHaveUpdated(booking);
            bidIncomingBookingView.stopAnyTaskAndClose();
        } else if (booking.getBiddingState() == Booking.BiddingStatus.Confirmed
                && booking.getStatus() == Booking.BookingStatus.EnRoute) {
            bidIncomingBookingView.stopAnyTaskAndClose();
            onHomeSelected();
            enrouteWithBiddedBooking(booking);
        } else if (booking.getStatus() == Booking.BookingStatus.NoShow) {
            showTopWarningMessage(R.string.home_do_not_find_user_at_all);
            onHomeSelected();
            driverDoNotFindCustomer(booking);
        } else if (bidIncomingBookingView.isShowing()) {
            if (booking.getBiddingState() == Booking.BiddingStatus.Assigned) {
                bidIncomingBookingView.confirmBooking(booking);
            } else if (booking.getBiddingState() == Booking.BiddingStatus.ConfirmFailed) {
                bidIncomingBookingView.onBiddingFailed();
            } else if (booking.getBiddingState() == Booking.BiddingStatus.CutomerCanceled) {
                bidIncomingBookingView.userCancelBookingWhenBidding(booking);
            }
        }
    }

    private void onTripAndBookingInfoHaveUpdated(Booking booking) {
        // This helper and the three below forward a booking to the HomeFragment only when it is
        // the current content fragment; otherwise the update is dropped without any message.
        Fragment currentFragment = getSupportFragmentManager().findFragmentById(R.id.fragment_content);
        if (currentFragment != null && currentFragment instanceof HomeFragment) {
            ((HomeFragment) currentFragment).onTripAndBookingInfoHaveUpdated(booking);
        }
    }

    private void enrouteWithBiddedBooking(Booking booking) {
        Fragment currentFragment = getSupportFragmentManager().findFragmentById(R.id.fragment_content);
        if (currentFragment != null && currentFragment instanceof HomeFragment) {
            ((HomeFragment) currentFragment).gotoEnrouteAndMakePolylineToCustomer(booking);
        }
    }

    private void customerCancelBooking(Booking booking) {
        Fragment currentFragment = getSupportFragmentManager().findFragmentById(R.id.fragment_content);
        if (currentFragment != null && currentFragment instanceof HomeFragment) {
            ((HomeFragment) currentFragment).onCustomerCancelBooking(booking);
        }
    }

    private void driverDoNotFindCustomer(Booking booking) {
        Fragment currentFragment = getSupportFragmentManager().findFragmentById(R.id.fragment_content);
        if (currentFragment != null && currentFragment instanceof HomeFragment) {
            ((HomeFragment) currentFragment).driverDoNotFindCustomer(booking);
        }
    }

}
