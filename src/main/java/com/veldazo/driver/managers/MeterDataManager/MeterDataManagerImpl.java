package com.veldazo.driver.managers.MeterDataManager;

import android.text.TextUtils;

import com.veldazo.driver.configs.Constants;
import com.veldazo.driver.database.booking.DBBookingManager;
import com.veldazo.driver.domain.services.booking.BookingServices;
import com.veldazo.driver.loggers.Logger;
import com.veldazo.driver.managers.TripManager.TripManager;
import com.veldazo.driver.memories.CarMemoryCache;
import com.veldazo.driver.memories.CurrentBookingMemoryCache;
import com.veldazo.driver.memories.CurrentLocationMemoryCache;
import com.veldazo.driver.memories.TwoStepBookingMemoryCache;
import com.veldazo.driver.models.entities.Booking;
import com.veldazo.driver.models.entities.Meter;
import com.veldazo.driver.uis.Home.NavigationLeft.eventbus.NavigationLeftEventBusImpl;

import javax.inject.Inject;

public class MeterDataManagerImpl implements MeterDataManager {

    @Inject
    TripManager tripManager;

    @Inject
    CarMemoryCache carSessionManager;

    @Inject
    CurrentBookingMemoryCache currentBookingSessionManager;

    @Inject
    TwoStepBookingMemoryCache twoStepBookingMemoryCache;

    @Inject
    DBBookingManager dbBookingManager;

    @Inject
    CurrentLocationMemoryCache locationMemoryCache;

    @Inject
    BookingServices bookingServices;

    private final String TAG = MeterDataManagerImpl.class.getSimpleName();

    @Inject
    public MeterDataManagerImpl() {
    }

    /**
     * Synchronized so that reading car status and acting on it cannot interleave between two meter
     * events arriving together.
     */
    @Override
    public synchronized void userPressedOnMeter(Meter meter) {
        if (meter == null) {
            Logger.e(TAG, "userPressedOnMeter: meter is null");
            return;
        }
        String linkCode = meter.getLinkId();
        String functionCode = meter.getFunctionCode();
        // Only link code "aa" is acted on; any other link code, or an empty one, changes nothing.
        // "01" starts or resumes a trip, "02"/"04" stop it, "00" ends it or converts it.
        if (!TextUtils.isEmpty(linkCode) && linkCode.equals(Constants.SET_DATA_CODE_AA) //user calls START command or sends start command from App
                && !TextUtils.isEmpty(functionCode) && functionCode.equals("01")
                && (carSessionManager.isVacant() || carSessionManager.isEnroute() || carSessionManager.isEnding())) {  //3 conditions: from Taxi is available , enroute , just ending
            Booking currentBooking = currentBookingSessionManager.get();
            // While ending, a meter trip ID that matches the current booking resumes that same
            // trip. A different ID starts a fresh trip and opens the new trip screen.
            if (carSessionManager.isEnding() && currentBooking != null) {
                if (meter.getTripID() == currentBooking.getMeterTripID()) tripManager.resumeCurrentTrip(meter);
                else {
                    startTrip(meter);
                    NavigationLeftEventBusImpl.getInstance().emitStartTripFromMeter(); //go to the new trip screen
                }
            } else {
                startTrip(meter);
                NavigationLeftEventBusImpl.getInstance().emitStartTripFromMeter(); //go to the new trip screen
            }
        } else if (!TextUtils.isEmpty(linkCode) && linkCode.equals(Constants.SET_DATA_CODE_AA)
                && ((!TextUtils.isEmpty(functionCode) && functionCode.equals("04")) || (!TextUtils.isEmpty(functionCode) && functionCode.equals("02"))) && (carSessionManager.isBusy() || carSessionManager.isEnding())) { // check the user is busy OR just can have a pending end(end from driver, meter hasn't sent END yet)
            tripManager.stopTrip(meter);
        } else if (!TextUtils.isEmpty(linkCode) && linkCode.equals(Constants.SET_DATA_CODE_AA)
                && !TextUtils.isEmpty(functionCode) && functionCode.equals("00") && carSessionManager.isEnding()) { // user pressed on FREE button while driver pressed End ME
            endTrip(meter);
        }
        // A separate if, outside the chain above, so it is checked after it. The chain's "00" case
        // needs ending status; this one needs busy status and converts the trip to a two-step
        // booking.
        if (!TextUtils.isEmpty(linkCode) && linkCode.equals(Constants.SET_DATA_CODE_AA)
                && !TextUtils.isEmpty(functionCode) && functionCode.equals("00") && carSessionManager.isBusy()) { // FREE pressed while on a trip
            tripManager.convertToTwoStepBooking(meter);
        }
    }


    /**
     * Any pending two-step booking is ended before the new trip starts. A normal booking starts a
     * bidded trip; no booking, or any other kind, starts a bingo trip.
     */
    private void startTrip(Meter meter) {
        if (twoStepBookingMemoryCache.get() != null) {
            tripManager.endTwoStepBooking();
        }
        if (currentBookingSessionManager.isHaveBooking() && currentBookingSessionManager.isNormalBooking()) {
            tripManager.startTripWithBiddedBooking(meter);
        } else {
            tripManager.startBingoTrip(meter);
        }
    }

    /**
     * With no current booking this does nothing.
     */
    private void endTrip(Meter meter) {
        if (currentBookingSessionManager.get() != null) {
            if (currentBookingSessionManager.isBingoBooking()) tripManager.endBingoTrip(meter);
            else tripManager.endTripWithBiddedBooking(meter);
        }
    }


    /**
     * Same code routing as userPressedOnMeter, but "01" only updates the current booking with
     * meter data, and only while vacant or enroute, not ending.
     */
    @Override
    public void meterResponseCommand(Meter meter) {
        if (meter == null) {
            Logger.e(TAG, "userPressedOnMeter: meter is null");
            return;
        }
        String linkCode = meter.getLinkId();
        String functionCode = meter.getFunctionCode();
        if (!TextUtils.isEmpty(linkCode) && linkCode.equals(Constants.SET_DATA_CODE_AA) //user calls START command or sends start command from App
                && !TextUtils.isEmpty(functionCode) && functionCode.equals("01") && (carSessionManager.isVacant() || carSessionManager.isEnroute())) { // check the current status of taxi is FREE
            currentBookingSessionManager.updateBookingData(meter);

        } else if (!TextUtils.isEmpty(linkCode) && linkCode.equals(Constants.SET_DATA_CODE_AA)
                && ((!TextUtils.isEmpty(functionCode) && functionCode.equals("04")) || (!TextUtils.isEmpty(functionCode) && functionCode.equals("02"))) && (carSessionManager.isBusy() || carSessionManager.isEnding())) { // check the user is busy OR just can have a pending end(end from driver, meter hasn't sent END yet)
            tripManager.stopTrip(meter);
        } else if (!TextUtils.isEmpty(linkCode) && linkCode.equals(Constants.SET_DATA_CODE_AA)
                && !TextUtils.isEmpty(functionCode) && functionCode.equals("00") && carSessionManager.isEnding()) { // user pressed on FREE button while driver pressed End ME

        }
    }

}
