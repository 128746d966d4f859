// Stand-in for Google Play services' GoogleApiClient: connecting always succeeds, and
// disconnecting drops the location updates requested through it.
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;

import java.util.ArrayList;
import java.util.List;

public class GoogleApiClient {

    private final Context context;
    private final List<ConnectionCallbacks> connectionCallbacks;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<Runnable> disconnectTasks = new ArrayList<>();
    private volatile boolean connected;

    private final Runnable connectTask = this::connectNow;

    private GoogleApiClient(Context context, List<ConnectionCallbacks> connectionCallbacks) {
        this.context = context;
        this.connectionCallbacks = connectionCallbacks;
    }

    public Context getContext() {
        return context;
    }

    /**
     * Connects later on the main thread, where onConnected is then called, as with the real
     * client.
     */
    public void connect() {
        mainHandler.post(connectTask);
    }

    /**
     * Cancels a pending connect and stops the location updates requested while connected.
     */
    public void disconnect() {
        mainHandler.removeCallbacks(connectTask);
        connected = false;
        List<Runnable> tasks;
        synchronized (disconnectTasks) {
            tasks = new ArrayList<>(disconnectTasks);
            disconnectTasks.clear();
        }
        for (Runnable task : tasks) {
            task.run();
        }
    }

    private void connectNow() {
        connected = true;
        for (ConnectionCallbacks callbacks : connectionCallbacks) {
            callbacks.onConnected(null);
        }
    }

    public boolean isConnected() {
        return connected;
    }

    /**
     * Stand-in plumbing, not a real API: the fused location stand-in registers here how to stop
     * each request, and disconnect() runs it.
     */
    public void runOnDisconnect(Runnable task) {
        synchronized (disconnectTasks) {
            disconnectTasks.add(task);
        }
    }

    public interface ConnectionCallbacks {
        void onConnected(Bundle connectionHint);

        void onConnectionSuspended(int cause);
    }

    public interface OnConnectionFailedListener {
        void onConnectionFailed(ConnectionResult result);
    }

    public static final class Builder {
        private final Context context;
        private final List<ConnectionCallbacks> connectionCallbacks = new ArrayList<>();

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Every API is at hand in the stand-in, so the choice is not kept.
         */
        public Builder addApi(Api api) {
            return this;
        }

        public Builder addConnectionCallbacks(ConnectionCallbacks callbacks) {
            connectionCallbacks.add(callbacks);
            return this;
        }

        /**
         * Connecting never fails here, so the listener is not kept.
         */
        public Builder addOnConnectionFailedListener(OnConnectionFailedListener listener) {
            return this;
        }

        public GoogleApiClient build() {
            return new GoogleApiClient(context, connectionCallbacks);
        }
    }
}
