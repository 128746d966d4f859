package com.belsalin.blue2serial;

/**
 * The interface Bluetooth serial service listener.
 */
public interface BluetoothSerialListener {
    /**
     * On bluetooth not supported.
     */
    void onBluetoothNotSupported();

    /**
     * On bluetooth disabled.
     */
    void onBluetoothDisabled();

    /**
     * On bluetooth device disconnected.
     */
    void onBluetoothDeviceDisconnected();

    /**
     * On connecting bluetooth device.
     */
    void onConnectingBluetoothDevice();

    /**
     * On bluetooth device connected.
     *
     * @param name    the name
     * @param address the address
     */
    void onBluetoothDeviceConnected(String name, String address);

    /**
     * On bluetooth serial read.
     *
     * @param buffer  the buffer
     * @param message the message
     */
    void onBluetoothSerialRead(byte[] buffer, String message);

    /**
     * On bluetooth serial write.
     *
     * @param buffer  the buffer
     * @param message the message
     */
    void onBluetoothSerialWrite(byte[] buffer, String message);
}
