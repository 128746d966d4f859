/*
 * Keeps one Bluetooth serial connection to the car's meter and connects only to a device whose
 * address equals the meter MAC stored in the car cache. Incoming bytes are hex-encoded and
 * appended to a shared buffer, currentReceiverHex, which onBluetoothSerialRead parses by prefix
 * and trims or empties as each response is recognised. Connect, connecting and disconnect
 * callbacks all go through updateAndEmitBluetoothState, which stores the state in the car cache,
 * emits it on the event bus and writes it to the tracking manager. lastCommand, needToCheckSync
 * and isSyncingData link reads to earlier events: a connected state that follows connecting arms a
 * trip-counter check, the next parsed meter frame may request a full data sync, and while syncing
 * sendCommand writes nothing. The serial object is created in initializeMember, which the injector
 * calls after filling the fields.
 */
package com.veldazo.driver.managers.BluetoothManager;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.veldazo.driver.configs.Constants;
import com.veldazo.driver.database.booking.DBBookingManager;
import com.veldazo.driver.domain.services.booking.BookingServices;
import com.veldazo.driver.loggers.Logger;
import com.veldazo.driver.managers.BluetoothManager.BluetoothEventBus.BluetoothEventBus;
import com.veldazo.driver.managers.MeterDataManager.MeterDataManager;
import com.veldazo.driver.managers.TrackingManager.BluetoothTrackingManager;
import com.veldazo.driver.memories.CarMemoryCache;
import com.veldazo.driver.memories.CurrentLocationMemoryCache;
import com.veldazo.driver.memories.GrandTripCounterMemoryCache;
import com.veldazo.driver.memories.ShiftMemoryCache;
import com.veldazo.driver.metrics.events.meter.EventSyncMeterDataFail;
import com.veldazo.driver.metrics.events.meter.EventSyncMeterDataSuccess;
import com.veldazo.driver.models.entities.Meter;
import com.veldazo.driver.utilities.HexadecimalUtils;
import com.belsalin.blue2serial.BluetoothSerial;
import com.belsalin.blue2serial.BluetoothSerialListener;

import java.nio.charset.Charset;

import javax.inject.Inject;

public class BluetoothSerialManagerImpl implements BluetoothSerialManager, BluetoothSerialListener {

    private final String TAG = BluetoothSerialManagerImpl.class.getSimpleName();
    @Inject
    Context applicationContext;
    @Inject
    MeterDataManager meterDataManager;
    @Inject
    CarMemoryCache carSessionManager;
    @Inject
    BluetoothEventBus bluetoothEventBus;
    @Inject
    BluetoothTrackingManager bluetoothTrackingManager;
    @Inject
    ShiftMemoryCache shiftMemoryCache;
    @Inject
    DBBookingManager dbBookingManager;
    @Inject
    BookingServices bookingServices;
    @Inject
    CurrentLocationMemoryCache currentLocationMemoryCache;

    @Inject
    GrandTripCounterMemoryCache grandTripCounterMemoryCache;

    /**
     * Created in initializeMember with this manager as its listener, so reads and state changes
     * come back to the callbacks below.
     */
    private BluetoothSerial bluetoothSerial;
    /**
     * Set only by pairBluetooth; startDiscover and autoConnect reuse it to connect without
     * scanning while its address still equals the configured meter MAC.
     */
    private BluetoothDevice bluetoothDevice;
    /**
     * Hex text received but not yet consumed; each read appends to it, each branch of
     * onBluetoothSerialRead removes what it handles, and sendCommand empties it after a write.
     */
    private String currentReceiverHex = "";
    /**
     * Holds the last frame handled or the buffer content at the last reset; the set-data branches
     * compare new input against it to spot echoes.
     */
    private String lastCommand = "";
    /**
     * Previous computed connection state, kept so a connecting-to-connected change can be seen.
     */
    private int lastBluetoothStatus = BluetoothSerial.STATE_DISCONNECTED;
    /**
     * Armed when a connection completes after connecting; the next meter frame with a positive
     * trip ID clears it and may start a sync.
     */
    private boolean needToCheckSync = false;
    /**
     * True from the request-data command until a matching echo or a fail response; while true,
     * sendCommand writes nothing.
     */
    private boolean isSyncingData = false;

    /**
     * Empty; fields are filled by member injection, which then calls initializeMember.
     */
    @Inject
    public BluetoothSerialManagerImpl() {

    }

    /**
     * Runs after injection because the serial object needs applicationContext and its callbacks
     * use the other fields.
     */
    @Inject
    public void initializeMember() {
        bluetoothSerial = new BluetoothSerial(applicationContext, BluetoothSerialManagerImpl.this);
    }

    /**
     * Called when the adapter turns on; does nothing until initializeMember has created the serial
     * object.
     */
    public void initialize() {
        if (bluetoothSerial != null) {
            bluetoothSerial.setup();
        }
    }

    /**
     * Stops the link, then recomputes and publishes the connection state, so listeners learn of
     * the change.
     */
    public void release() {
        if (bluetoothSerial != null) {
            bluetoothSerial.stop();
        }
        updateAndEmitBluetoothState();
    }

    /**
     * All four checks must pass; a null serial object gives false without calling the others.
     */
    public boolean isBluetoothConnected() {
        return bluetoothSerial != null
                && bluetoothSerial.isBluetoothEnabled()
                && bluetoothSerial.checkBluetooth()
                && bluetoothSerial.isConnected();
    }

    public boolean isBluetoothEnable() {
        return bluetoothSerial == null ? false : bluetoothSerial.isBluetoothEnabled();
    }

    /**
     * Without a stored meter MAC only the not-found event is emitted. If the remembered device
     * already has that address, it goes to autoConnect instead of scanning; that call connects
     * rather than coming back here, so the two methods do not loop.
     */
    public void startDiscover() {
        String meterBluetoothAddress = carSessionManager.getMeterBluetoothMacAddress();
        if(TextUtils.isEmpty(meterBluetoothAddress)) {
            bluetoothEventBus.emitBluetoothMacAddressNotFound();
            return;
        }

        if (bluetoothSerial != null) {
            if(bluetoothDevice != null){
                String cacheAddress = bluetoothDevice.getAddress();

                if(!TextUtils.isEmpty(cacheAddress) && cacheAddress.equals(meterBluetoothAddress)){
                    autoConnect();
                    return;
                }
            }

            Logger.d(TAG, "startDiscover");

            bluetoothSerial.startDiscover();
        }
    }

    public void stopDiscover() {
        if (bluetoothSerial != null) {
            bluetoothSerial.stopDiscover();
        }
    }

    /**
     * Without a shift it only publishes the state, which is then -1. With a shift it checks in
     * order: already connected, missing MAC, adapter off, no remembered device, then address
     * match; only the last case connects directly, the others publish the state, emit an event or
     * fall back to discovery.
     */
    public void autoConnect() {
        if(!shiftMemoryCache.isHaveAShift()){
            updateAndEmitBluetoothState();
        }else{
            if(bluetoothSerial.isConnected()){
                Logger.d(TAG, "bluetooth already connected");
                updateAndEmitBluetoothState();
                return;
            }

            String meterBluetoothMacAddress = carSessionManager.getMeterBluetoothMacAddress();
            if(TextUtils.isEmpty(meterBluetoothMacAddress)){
                bluetoothEventBus.emitBluetoothMacAddressNotFound();
            }else{
                if(!bluetoothSerial.isBluetoothEnabled()){
                    emitRequestTurnOnBluetooth();
                }else{
                    if(bluetoothDevice == null)
                        startDiscover();
                    else {
                        String cacheAddress = bluetoothDevice.getAddress();
                        if(!TextUtils.isEmpty(cacheAddress) && cacheAddress.equals(meterBluetoothMacAddress)){
                            bluetoothSerial.connect(bluetoothDevice);
                        }else{
                            startDiscover();
                        }
                    }
                }
            }
        }
    }

    /**
     * Takes a candidate device and accepts it only when its address equals the configured meter
     * MAC; discovery is stopped before connecting. Other devices are ignored and bluetoothDevice
     * keeps its value.
     */
    public synchronized void pairBluetooth(BluetoothDevice device) {
        if(device != null){
            String deviceAddress = device.getAddress();
            String meterMacAddress = carSessionManager.getMeterBluetoothMacAddress();
            if(!TextUtils.isEmpty(meterMacAddress) && !TextUtils.isEmpty(deviceAddress)
                    && meterMacAddress.equals(deviceAddress)){
                bluetoothDevice = device;
                stopDiscover();
                bluetoothSerial.connect(device);
            }
        }
    }

    /**
     * Shares the monitor with pairBluetooth, so a caller sees the device it stored.
     */
    public synchronized boolean isFoundMyDevice(){
        return bluetoothDevice != null;
    }

    //region ==================================== Listeners ====================================
    @Override
    public void onBluetoothStateChange(int bluetoothState) {
        // Only fully on and fully off are handled; transitional adapter states are ignored.
        switch (bluetoothState) {
            case BluetoothAdapter.STATE_ON:
                initialize();
                break;

            case BluetoothAdapter.STATE_OFF:
                release();
                break;
        }
    }

    //region BluetoothSerialListener

    @Override
    public void onBluetoothDisabled() {
        emitRequestTurnOnBluetooth();
    }

    @Override
    public void onBluetoothDeviceDisconnected() {
        updateAndEmitBluetoothState();
    }

    @Override
    public void onConnectingBluetoothDevice() {
        updateAndEmitBluetoothState();
    }

    @Override
    public void onBluetoothDeviceConnected(String name, String address) {
        updateAndEmitBluetoothState();
    }

    @Override
    public void onBluetoothNotSupported() {
        emitBluetoothNotSupported();
    }

    @Override
    public void onBluetoothSerialWrite(byte[] bytes, final String message) {

    }

    @Override
    public void onBluetoothSerialRead(byte[] bytes, final String message) {
        // Without a shift incoming data is dropped and the buffer is left untouched.
        if(!shiftMemoryCache.isHaveAShift()) return;

        if(bytes != null && bytes.length > 0){
            String hexs = HexadecimalUtils.convertHexByteToHexString(bytes);
            if(!TextUtils.isEmpty(hexs)){
                //Check for heart bit
                currentReceiverHex += hexs;
                Logger.d(TAG, "ping: " + currentReceiverHex);
                // A heartbeat or set-date acknowledgement at the front is removed first, so an
                // answer arriving in the same read is still parsed by the branches below.
                if(!TextUtils.isEmpty(currentReceiverHex) && currentReceiverHex.startsWith(Constants.HEART_BEAT_RESPONSE_CODE)){
                    currentReceiverHex = currentReceiverHex.replaceFirst(Constants.HEART_BEAT_RESPONSE_CODE, "");
                }
                if(!TextUtils.isEmpty(currentReceiverHex) && currentReceiverHex.startsWith(Constants.SET_DATE_RESPONSE_CODE)){
                    currentReceiverHex = currentReceiverHex.replaceFirst(Constants.SET_DATE_RESPONSE_CODE, "");
                }
                // An exact echo of the last set-data frame counts as a heartbeat; if a sync was
                // running, this echo ends it with emitSyncingCompleted(false).
                if(!TextUtils.isEmpty(currentReceiverHex) && !TextUtils.isEmpty(lastCommand) && lastCommand.startsWith(Constants.SET_DATA_CODE_AA) && currentReceiverHex.equalsIgnoreCase(lastCommand)){
                    bluetoothEventBus.emitHeartBeatCome();
                    if(isSyncingData) {
                        new EventSyncMeterDataSuccess(currentReceiverHex).fireEvent();
                        bluetoothEventBus.emitSyncingCompleted(false);
                        isSyncingData = false;
                    }
                    Log.d(TAG, currentReceiverHex);
                    currentReceiverHex = "";
                }else if(!TextUtils.isEmpty(currentReceiverHex) && !TextUtils.isEmpty(lastCommand) && lastCommand.startsWith(Constants.SET_DATA_CODE_AA) && currentReceiverHex.contains(lastCommand) && currentReceiverHex.length() > lastCommand.length()){
                    bluetoothEventBus.emitBadMeterData();
                    Log.d(TAG, "bad data" + currentReceiverHex);
                    new EventSyncMeterDataFail("bad data", currentReceiverHex).fireEvent();
                    currentReceiverHex = "";
                }else if(currentReceiverHex.startsWith(Constants.FAIL_CODE)){
                    Log.d(TAG, currentReceiverHex);
                    new EventSyncMeterDataFail("command fail", currentReceiverHex).fireEvent();
                    bluetoothEventBus.emitSyncingCompleted(true);
                    isSyncingData = false;
                    resetCommand();
                }else if(currentReceiverHex.startsWith(Constants.GET_DATA_CODE_A1)){
                    Logger.d(TAG, "Request data: " + currentReceiverHex);
                    // The buffer must hold the 3 prefix characters plus whole 64-character blocks,
                    // at least 579 = 3 + 9 × 64; so 579 or 643 pass, while 600 keeps waiting and
                    // later reads keep appending.
                    int minimumLength = 579;
                    if(((currentReceiverHex.length() - 3) % 64) == 0 && currentReceiverHex.length() >= minimumLength && currentReceiverHex.contains(Constants.GET_DATA_CODE_A2) && currentReceiverHex.contains(Constants.GET_DATA_CODE_A3)){
                        Logger.d(TAG, "Request data done: " + currentReceiverHex);
                        // MeterUtils walks 192-character records from the start, so the 3-character
                        // "a1 " prefix is cut off first.
                        MeterUtils.handleRequestDataResponse(currentReceiverHex.substring(3), dbBookingManager, bookingServices, currentLocationMemoryCache);
                        // After handling, the whole response becomes lastCommand and the buffer is
                        // emptied.
                        resetCommand();
                    }
                }else if(currentReceiverHex.startsWith(Constants.SET_DATA_CODE_AA) || currentReceiverHex.startsWith(Constants.ENGAGED_CODE) || currentReceiverHex.startsWith(Constants.STOP_CODE_1) || currentReceiverHex.startsWith(Constants.STOP_CODE_2) || currentReceiverHex.startsWith(Constants.VACANT_CODE)){
                    // These frames answer a command from the app. They are handled once 99
                    // characters are in, which is the 9-character prefix plus the 90 characters of
                    // a meter-press frame. Shorter data keeps waiting. Characters past the frame
                    // begin the next one and stay in the buffer, which a sync request sent while
                    // the frame is handled empties; lastCommand keeps the frame.
                    if(currentReceiverHex.startsWith(Constants.ENGAGED_RESPONSE_CODE) || currentReceiverHex.startsWith(Constants.STOP_RESPONSE_CODE) || currentReceiverHex.startsWith(Constants.VACANT_RESPONSE_CODE)){
                        if(currentReceiverHex.length() >= Constants.METER_SET_RESPONSE_DATA_LENGTH){
                            String frame = currentReceiverHex.substring(0, Constants.METER_SET_RESPONSE_DATA_LENGTH);
                            currentReceiverHex = currentReceiverHex.substring(Constants.METER_SET_RESPONSE_DATA_LENGTH);
                            Logger.d(TAG, "Press from Driver-App: " + frame);
                            lastCommand = frame;
                            handleDataResponseForPressFromDriverApp(frame);
                        }
                    }else{
                        // Other aa frames come from the meter itself and are handled in the same
                        // way once 90 characters are in.
                        if(currentReceiverHex.length() >= Constants.METER_SET_DATA_LENGTH){
                            String frame = currentReceiverHex.substring(0, Constants.METER_SET_DATA_LENGTH);
                            currentReceiverHex = currentReceiverHex.substring(Constants.METER_SET_DATA_LENGTH);
                            Logger.d(TAG, "Press from meter: " + frame);
                            lastCommand = frame;
                            meterDataManager.userPressedOnMeter(parseMeter(frame));
                        }
                    }
                }else{
                    // Anything unrecognised is logged as an error and discarded through
                    // resetCommand, so the next read starts from an empty buffer.
                    Logger.e(TAG, currentReceiverHex);
                    resetCommand();
                }
            }
        }
    }
    /**
     * Returns the parsed meter, which may be null. For a positive trip ID with the check armed, a
     * stored counter that is missing or lower (stored 41, frame 42) triggers a data request and
     * marks a sync; the flag is then cleared and the new ID stored either way.
     */
    private Meter parseMeter(String hex){
        Meter meter = MeterParser.convertFromSetCommand(hex);
        if(meter != null && meter.getTripID() > 0){
            Integer lastId = grandTripCounterMemoryCache.get();
            if(needToCheckSync && (lastId == null || lastId < meter.getTripID())){
                bluetoothEventBus.emitRequestMeterData();
                // Sent before isSyncingData is set, since sendCommand writes nothing once it is
                // true.
                sendCommand(Constants.MeterCommand.request_data_command);
                isSyncingData = true;
            }
            needToCheckSync = false;
            grandTripCounterMemoryCache.set(meter.getTripID());
        }

        return meter;
    }

    /**
     * Keeps the discarded buffer in lastCommand for later echo checks, then empties the buffer.
     */
    private void resetCommand(){
        lastCommand = currentReceiverHex;
        currentReceiverHex = "";
    }

    /**
     * Removes whichever response prefix the frame starts with and passes the rest to parseMeter; a
     * frame with neither the engaged nor the stop prefix is treated as vacant.
     */
    private void handleDataResponseForPressFromDriverApp(String frame){
        if(!TextUtils.isEmpty(frame)){
            String meterData;
            if(frame.startsWith(Constants.ENGAGED_RESPONSE_CODE)){
                meterData = frame.replaceFirst(Constants.ENGAGED_RESPONSE_CODE, "");
            }else if(frame.startsWith(Constants.STOP_RESPONSE_CODE)){
                meterData = frame.replaceFirst(Constants.STOP_RESPONSE_CODE, "");
            }else{
                meterData = frame.replaceFirst(Constants.VACANT_RESPONSE_CODE, "");
            }
            meterDataManager.meterResponseCommand(parseMeter(meterData));
        }

    }
    //endregion

    //endregion

    //region ==================================== Utilities ====================================

    /**
     * Update bluetooth state, emit events,...
     */

    private void updateAndEmitBluetoothState() {
        // -1 stands for no shift; it takes the disconnected label below but is still emitted and
        // recorded as -1.
        int meterConnectionState;
        if(!shiftMemoryCache.isHaveAShift())
            meterConnectionState = -1;
        else
            meterConnectionState = bluetoothSerial == null ? BluetoothSerial.STATE_DISCONNECTED : bluetoothSerial.getState();

        switch (meterConnectionState)
        {
            case BluetoothSerial.STATE_CONNECTED:
                // Only a connecting-to-connected change arms the sync check; a connected report
                // that follows another connected report does not.
                if (lastBluetoothStatus == BluetoothSerial.STATE_CONNECTING)
                {
                    needToCheckSync = true;
                }

                carSessionManager.setBluetoothConnectionState("Connected");
                break;
            case BluetoothSerial.STATE_CONNECTING:
                carSessionManager.setBluetoothConnectionState("Connecting");
                break;
            default:
                carSessionManager.setBluetoothConnectionState("Disconnected");
                break;
        }

        // Stored after the switch so that the connected case compares with the previous state.
        lastBluetoothStatus = meterConnectionState;

        // Both receive the raw state, including -1.
        bluetoothEventBus.emitBluetoothState(meterConnectionState);
        bluetoothTrackingManager.writeMeterState(meterConnectionState);
    }

    private void emitBluetoothNotSupported() {
        bluetoothEventBus.emitBluetoothNotSupported();
    }

    private void emitRequestTurnOnBluetooth() {
        bluetoothEventBus.emitRequestTurnOnBluetooth();
    }

    //endregion

    @Override
    public void sendCommand(@Constants.MeterCommand byte[] command) {
        // A null command is ignored. ISO-8859-1 maps each byte value 0–255 to one character, so
        // the bytes survive the String conversion. While a sync runs the command is dropped, and
        // the buffer is emptied only after a real write, so replies to it start from a clean
        // buffer.
        if (command != null) {
            String messageSend = new String(command, Charset.forName("ISO-8859-1"));
            if(!isSyncingData){
                bluetoothSerial.write(messageSend);
                currentReceiverHex = "";
            }
        }
    }
}
