/*
 * Persists the driver's car record through BaseMemoryCache and offers read helpers that fall back
 * to fixed values when no car is stored. The default value is null, so until a car is saved, every
 * helper takes its fallback branch. Mutators re-read the car, change one field in place and call
 * set, which writes the whole record back to Hawk.
 */
package com.veldazo.driver.memories;

import com.veldazo.driver.configs.Constants;
import com.veldazo.driver.models.entities.Car;

public class CarMemoryCache extends BaseMemoryCache<Car> {

    private static final String PREF_KEY_CAR_INFO = "key_car_info";

    @Override
    protected String key() {
        return PREF_KEY_CAR_INFO;
    }

    @Override
    protected Car defaultValue() { return null; }


    public synchronized String getCarNo() {
        return get()!= null ? get().getCarNo() : "";
    }

    public synchronized boolean isVacant() {
        // Each status check is false when no car is stored, so all four can be false at the same
        // time.
        return get()!= null ? (get().getStatus() == Car.Status.vacant) : false;
    }

    public synchronized boolean isBusy() {
        return get()!= null ? (get().getStatus() == Car.Status.busy) : false;
    }

    public synchronized boolean isEnroute() {
        return get()!= null ? (get().getStatus() == Car.Status.enroute) : false;
    }

    public synchronized boolean isEnding() {
        return get()!= null ? (get().getStatus() == Car.Status.ending) : false;
    }

    public synchronized String getMeterBluetoothMacAddress() {
        return get() == null ? "" : this.get().getBluetoothMacAddress();
    }

    public synchronized String getBluetoothConnectionState() {
        return get() == null ? Car.BluetoothConnectionState.Disconnected : this.get().getBluetoothConnectionState();
    }

    public synchronized long getCarID() {
        return get() == null ? 0 : this.get().getId();
    }

    public synchronized int getCarStatus() {
        // Returns -1 when no car is stored, unlike getCarID, which falls back to 0.
        return get()!= null ? this.get().getStatus() : -1;
    }

    public synchronized void changeStatusToEnRoute() {
        changeCarStatus(Car.Status.enroute);
    }

    public synchronized void changeStatusToBusy() {
        changeCarStatus(Car.Status.busy);
    }

    public synchronized void changeStatusToVacant() {
        changeCarStatus(Car.Status.vacant);
    }

    public synchronized void changeStatusToEnding() {
        changeCarStatus(Car.Status.ending);
    }

    public synchronized void changeStatusToDisable() {
        changeCarStatus(Car.Status.disable);
    }

    /**
     * Does nothing when no car is stored, so the address is dropped rather than saved.
     */
    public synchronized void updateMeterBluetoothMacAddress(String macAddress) {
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
     * Not synchronized itself; it is called only from the synchronized changeStatusTo methods,
     * which already hold this object's lock.
     */
    private void changeCarStatus(int status) {
        Car currentCar = this.get();
        if(currentCar != null) {
            currentCar.setStatus(status);
            this.set(currentCar);
        }
    }

    /**
     * Maps enroute and busy to CAR_ENGAGED, and every other status, including ending, disable or
     * no car at all, to CAR_VACANT; for example, a stored car with status ending yields
     * CAR_VACANT.
     */
    public synchronized String getCarStatusString() {
        Car currentCar = this.get();
        if(currentCar == null) {
            return Constants.CAR_VACANT;
        }
        switch (currentCar.getStatus()) {
            case Car.Status.enroute:
            case Car.Status.busy:
                return Constants.CAR_ENGAGED;
            case Car.Status.vacant:
                return Constants.CAR_VACANT;
            default:
                return Constants.CAR_VACANT;
        }
    }
}
