/*
 * Listens to the phone's radio state and turns three kinds of telephony callback into one stream
 * of signal readings. initialize() registers the listener and unRegister() removes it. Between
 * those calls, signal-strength changes are converted to dBm, while loss of service or of mobile
 * data is reported as the value 0. Every reading goes through gsmSignalChangeHandler, which keeps
 * the flag shouldSyncLocalData across callbacks so that recovery after an outage can trigger a
 * data sync.
 */
package com.veldazo.driver.managers.NetworkManager.GSMSignalManager;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.telephony.PhoneStateListener;
import android.telephony.ServiceState;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;

import com.veldazo.driver.R;
import com.veldazo.driver.configs.Constants;
import com.veldazo.driver.managers.NetworkManager.NetworkStatusEventBus.NetworkStatusEventBus;
import com.veldazo.driver.managers.TrackingManager.NetworkTrackingManager;
import com.veldazo.driver.models.entities.NetworkStatus;
import com.veldazo.driver.services.booking.SyncBookingService;
import com.veldazo.driver.services.location.LocationHistoryService;
import com.veldazo.driver.utilities.ConnectionUtils;

import javax.inject.Inject;

/**
 * Turns telephony callbacks into a dBm value, records every reading, and publishes a status and
 * icon for each: a band for readings in the usable range, "No Signal" for any other.
 */
public class GSMSignalManagerImpl extends PhoneStateListener implements GSMSignalManager {

    @Inject
    Context applicationContext;

    @Inject
    NetworkStatusEventBus networkStatusEventBus;

    @Inject
    NetworkTrackingManager networkTrackingManager;

    /**
     * This field is null until initialize() runs and again after unRegister(); unRegister() relies
     * on that.
     */
    private TelephonyManager telephonyManager;
    /**
     * Starts false, so the first good reading after creation starts no sync. It becomes true only
     * after a No Signal reading.
     */
    private boolean shouldSyncLocalData;

    @Inject
    public GSMSignalManagerImpl() {
    }

    @Override
    public void initialize() {
        // Needs the injected applicationContext, so it must run after injection. Registers this
        // listener for signal-strength, service-state and data-connection updates.
        telephonyManager = (TelephonyManager) applicationContext.getSystemService(Context.TELEPHONY_SERVICE);
        telephonyManager.listen(this, LISTEN_SIGNAL_STRENGTHS | LISTEN_SERVICE_STATE | LISTEN_DATA_CONNECTION_STATE);
    }

    @Override
    public void unRegister() {
        // A second call, or a call before initialize(), does nothing because the field is null.
        if (telephonyManager != null) {
            telephonyManager.listen(this, LISTEN_NONE);
            telephonyManager = null;
        }
    }

    @Override
    public void onSignalStrengthsChanged(SignalStrength signalStrength) {
        super.onSignalStrengthsChanged(signalStrength);
        int typeOfCurrentConnection = ConnectionUtils.getInternetConnection();
        // With no connection (-1) or on Wi-Fi the reading is dropped, so nothing is recorded or
        // published for it.
        if (typeOfCurrentConnection != -1 && typeOfCurrentConnection != ConnectivityManager.TYPE_WIFI) {
            int gsmSignalStrength = signalStrength.getGsmSignalStrength();
            // getGsmSignalStrength reports 0 to 31, or 99 when unknown. For example, 10 becomes
            // -93 dBm. 0 becomes -113 and 99 becomes 85; both fall outside the usable range and
            // read as No Signal.
            gsmSignalStrength = gsmSignalStrength * 2 - 113; // -> dBm
            gsmSignalChangeHandler(gsmSignalStrength);
        }
    }

    @Override
    public void onServiceStateChanged(ServiceState serviceState) {
        super.onServiceStateChanged(serviceState);
        int serviceStatus = serviceState.getState();
        // Emergency-only, out-of-service and powered-off states are reported as 0, which the
        // handler treats as No Signal. An in-service state sends nothing here.
        if (serviceStatus == ServiceState.STATE_EMERGENCY_ONLY || serviceStatus == ServiceState.STATE_OUT_OF_SERVICE || serviceStatus == ServiceState.STATE_POWER_OFF) {
            gsmSignalChangeHandler(0);
        }
    }

    @Override
    public void onDataConnectionStateChanged(int state, int networkType) {
        super.onDataConnectionStateChanged(state, networkType);
        // Only a disconnect is acted on; every other data state produces no reading.
        switch (state) {
            case TelephonyManager.DATA_DISCONNECTED:
                gsmSignalChangeHandler(0);
                break;
        }
    }

    /**
     * Records the raw value before classifying it, so outage zeros are logged too. The usable
     * range is -110 to -1 dBm: -110..-105 is weak, -104..-98 average, -97..-90 normal, and -89..-1
     * strong.
     */
    private void gsmSignalChangeHandler(int signalStrength) {
        NetworkStatus.Builder builder = new NetworkStatus.Builder();
        networkTrackingManager.writeGSMStatus(signalStrength);
        if (signalStrength >= -110 && signalStrength < 0) {
            if (signalStrength >= -110 && signalStrength <= -105) {
                builder.setStatus(Constants.WEAK_SIGNAL);
                builder.setIcon(R.mipmap.ic_3g_weak);
            } else if (signalStrength > -105 && signalStrength <= -98) {
                builder.setStatus(Constants.AVERAGE_SIGNAL);
                builder.setIcon(R.mipmap.ic_3g_neutral);
            } else if (signalStrength > -98 && signalStrength <= -90) {
                builder.setStatus(Constants.NORMAL_SIGNAL);
                builder.setIcon(R.mipmap.ic_3g_strong);
            } else if (signalStrength > -90) {
                builder.setStatus(Constants.STRONG_SIGNAL);
                builder.setIcon(R.mipmap.ic_3g_full);
            }
            // signal came back after an outage: push pending local data
            if (shouldSyncLocalData) {
                applicationContext.startService(new Intent(applicationContext, LocationHistoryService.class));
                applicationContext.startService(new Intent(applicationContext, SyncBookingService.class));
            }
            // Cleared on every usable reading, so the two services start once per recovery, not on
            // every reading after it.
            shouldSyncLocalData = false;
        } else {
            shouldSyncLocalData = true;
            builder.setStatus(Constants.NO_SIGNAL);
            builder.setIcon(R.mipmap.ic_network_no_signal);
        }
        networkStatusEventBus.emitGSMSignalChange(builder.build());
    }
}
