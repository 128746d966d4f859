package com.veldazo.driver.memories;

import com.veldazo.driver.models.entities.Car;

/**
 * Status codes used here: 0 vacant, 1 en route, 2 busy, 3 ending, -1 disabled.
 */
public class CarMemoryCache extends BaseMemoryCache<Car> {

    private static final String PREF_KEY_CAR_INFO = "key_car_info";

    @Override
    protected String key() {
        return PREF_KEY_CAR_INFO;
    }

    @Override
    protected Car defaultValue() { return null; }


    public synchronized String getCarNo() {
        // This is synchronized on the same monitor as get(), so both calls see the same car.
        return get()!= null ? get().getCarNo() : "";
    }

    public synchronized boolean isVacant() {
        return get()!= null ? (get().getStatus() == 0) : false;
    }

    public synchronized boolean isBusy() {
        return get()!= null ? (get().getStatus() == 2) : false;
    }

    public synchronized boolean isEnroute() {
        return get()!= null ? (get().getStatus() == 1) : false;
    }

    public synchronized boolean isEnding() {
        return get()!= null ? (get().getStatus() == 3) : false;
    }

    public synchronized String getMeterBluetoothMacAddress() {
        return get() == null ? "" : this.get().getBluetoothMacAddress();
    }

    public synchronized String getBluetoothConnectionState() {
        // Without a car the state reads as "Disconnected" rather than null.
        return get() == null ? "Disconnected" : this.get().getBluetoothConnectionState();
    }

    public synchronized long getCarID() {
        return get() == null ? 0 : this.get().getId();
    }

    public synchronized int getCarStatus() {
        // -1 is returned both when no car is stored and when the car is disabled.
        return get()!= null ? this.get().getStatus() : -1;
    }

    public synchronized void changeStatusToEnRoute() {
        changeCarStatus(1);
    }

    public synchronized void changeStatusToBusy() {
        changeCarStatus(2);
    }

    public synchronized void changeStatusToVacant() {
        changeCarStatus(0);
    }

    public synchronized void changeStatusToEnding() {
        changeCarStatus(3);
    }

    public synchronized void changeStatusToDisable() {
        changeCarStatus(-1);
    }

    public synchronized void updateMeterBluetoothMacAddress(String macAddress) {
        // Changes the stored car in place and writes it back. With no car stored, nothing happens.
        Car currentCar = this.get();
        if(currentCar != null) {
            currentCar.setBluetoothMacAddress(macAddress);
            this.set(currentCar);
        }
    }

    public synchronized void setBluetoothConnectionState(@Car.BluetoothConnectionState String state) {
        Car currentCar = this.get();
        if(currentCar != null) {
            currentCar.setBluetoothConnectionState(state);
            this.set(currentCar);
        }
    }

    /**
     * Not synchronized itself, but every caller already holds the lock.
     */
    private void changeCarStatus(int status) {
        Car currentCar = this.get();
        if(currentCar != null) {
            currentCar.setStatus(status);
            this.set(currentCar);
        }
    }

    public synchronized String getCarStatusString() {
        Car currentCar = this.get();
        if(currentCar == null) {
            return "vacant";
        }
        // En route and busy both count as engaged. Ending, disabled and unknown codes all count as
        // vacant.
        switch (currentCar.getStatus()) {
            case 1:
            case 2:
                return "engaged";
            case 0:
                return "vacant";
            default:
                return "vacant";
        }
    }
}
