package com.belsalin.blue2serial;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.UUID;

/**
 * Serial port profile (SPP) link to one Bluetooth device over an RFCOMM socket. Connecting runs on
 * its own thread, and a second thread reads the socket's input stream. Every listener call, and
 * every state change it reports, happens on the main thread in the order the events occurred, so
 * getState() read inside a callback belongs to that callback.
 */
public class BluetoothSerial {
    private static final String TAG = BluetoothSerial.class.getSimpleName();

    public static final int STATE_DISCONNECTED = 0;
    public static final int STATE_CONNECTING = 1;
    public static final int STATE_CONNECTED = 2;

    private static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
    /**
     * Maps each char 0-255 to exactly one byte and back, so commands built this way keep every
     * byte.
     */
    private static final Charset CHARSET = Charset.forName("ISO-8859-1");

    private final BluetoothAdapter adapter;
    private final BluetoothSerialListener listener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private volatile int state = STATE_DISCONNECTED;
    private ConnectThread connectThread;
    private ReadThread readThread;
    private BluetoothSocket socket;

    public BluetoothSerial(Context context, BluetoothSerialListener listener) {
        this.adapter = BluetoothAdapter.getDefaultAdapter();
        this.listener = listener;
    }

    /**
     * Reports a device without Bluetooth, or Bluetooth switched off. Nothing is connected here.
     */
    public void setup() {
        if (!checkBluetooth()) {
            mainHandler.post(listener::onBluetoothNotSupported);
        } else if (!isBluetoothEnabled()) {
            mainHandler.post(listener::onBluetoothDisabled);
        }
    }

    /**
     * Closes the link and any connection in progress at once, without a disconnected callback.
     */
    public synchronized void stop() {
        closeLink();
        state = STATE_DISCONNECTED;
    }

    public boolean checkBluetooth() {
        return adapter != null;
    }

    public boolean isBluetoothEnabled() {
        return adapter != null && adapter.isEnabled();
    }

    public boolean isConnected() {
        return state == STATE_CONNECTED;
    }

    /**
     * 0 disconnected, 1 connecting, 2 connected.
     */
    public int getState() {
        return state;
    }

    public void startDiscover() {
        if (adapter != null) {
            adapter.startDiscovery();
        }
    }

    public void stopDiscover() {
        if (adapter != null) {
            adapter.cancelDiscovery();
        }
    }

    /**
     * Drops any link in progress or open, then connects on a new thread.
     */
    public synchronized void connect(BluetoothDevice device) {
        closeLink();
        ConnectThread thread = new ConnectThread(device);
        connectThread = thread;
        mainHandler.post(() -> {
            synchronized (BluetoothSerial.this) {
                if (connectThread != thread) return;
                state = STATE_CONNECTING;
            }
            listener.onConnectingBluetoothDevice();
        });
        thread.start();
    }

    /**
     * Sends each char of the message as one byte. Nothing is sent while not connected.
     */
    public void write(String message) {
        BluetoothSocket connectedSocket;
        synchronized (this) {
            if (state != STATE_CONNECTED) return;
            connectedSocket = socket;
        }
        byte[] bytes = message.getBytes(CHARSET);
        try {
            connectedSocket.getOutputStream().write(bytes);
            mainHandler.post(() -> listener.onBluetoothSerialWrite(bytes, message));
        } catch (IOException e) {
            // A broken link is reported by the read thread, which fails on the same socket.
            Log.e(TAG, "write: " + e.getMessage());
        }
    }

    /**
     * The caller holds the lock. The read thread is interrupted as well as its socket closed, so a
     * read blocked on a stream that closing does not end still returns.
     */
    private void closeLink() {
        connectThread = null;
        if (readThread != null) {
            readThread.interrupt();
            readThread = null;
        }
        if (socket != null) {
            try {
                socket.close();
            } catch (IOException e) {
                Log.e(TAG, "close: " + e.getMessage());
            }
            socket = null;
        }
    }

    /**
     * Runs on the main thread. A connection replaced or stopped meanwhile is ignored.
     */
    private void onConnected(ConnectThread thread, InputStream inputStream, BluetoothDevice device) {
        synchronized (this) {
            if (connectThread != thread) return;
            connectThread = null;
            readThread = new ReadThread(inputStream);
            readThread.start();
            state = STATE_CONNECTED;
        }
        listener.onBluetoothDeviceConnected(device.getName(), device.getAddress());
    }

    /**
     * Runs on the main thread for a failed connect or a lost link.
     */
    private void onDisconnected(Thread thread) {
        synchronized (this) {
            if (connectThread != thread && readThread != thread) return;
            closeLink();
            state = STATE_DISCONNECTED;
        }
        listener.onBluetoothDeviceDisconnected();
    }

    private class ConnectThread extends Thread {
        private final BluetoothDevice device;

        ConnectThread(BluetoothDevice device) {
            this.device = device;
        }

        @Override
        public void run() {
            InputStream inputStream;
            try {
                BluetoothSocket connectingSocket = device.createRfcommSocketToServiceRecord(SPP_UUID);
                synchronized (BluetoothSerial.this) {
                    if (connectThread != this) {
                        connectingSocket.close();
                        return;
                    }
                    // Kept in the field so that stop() can abort a blocking connect.
                    socket = connectingSocket;
                }
                // A running discovery slows the connection down.
                stopDiscover();
                connectingSocket.connect();
                inputStream = connectingSocket.getInputStream();
            } catch (IOException e) {
                Log.e(TAG, "connect: " + e.getMessage());
                mainHandler.post(() -> onDisconnected(this));
                return;
            }
            mainHandler.post(() -> onConnected(this, inputStream, device));
        }
    }

    private class ReadThread extends Thread {
        private final InputStream inputStream;

        ReadThread(InputStream inputStream) {
            this.inputStream = inputStream;
        }

        @Override
        public void run() {
            byte[] buffer = new byte[1024];
            try {
                int length;
                // Each read is handed on as exactly the bytes it returned; -1 means the link
                // closed.
                while ((length = inputStream.read(buffer)) >= 0) {
                    byte[] bytes = Arrays.copyOf(buffer, length);
                    mainHandler.post(() -> {
                        synchronized (BluetoothSerial.this) {
                            if (readThread != this) return;
                        }
                        listener.onBluetoothSerialRead(bytes, new String(bytes, CHARSET));
                    });
                }
            } catch (IOException e) {
                Log.e(TAG, "read: " + e.getMessage());
            }
            mainHandler.post(() -> onDisconnected(this));
        }
    }
}
