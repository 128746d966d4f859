/*
 * Holds the driver's current shift and wraps its status changes and queries. Each mutator reads
 * the shift, does nothing if there is none, changes it and writes it back with set(). Each query
 * returns a fixed value when there is no shift. The status tests group states: ShiftedIn and
 * ShiftingIn count as on shift, and ShiftingOut and ShiftStats count as shifting out.
 */
package com.veldazo.driver.memories;

import com.veldazo.driver.models.entities.Shift;

public class ShiftMemoryCache extends BaseMemoryCache<Shift> {

    @Override
    protected String key() {
        return KEY_CURRENT_SHIFT;
    }

    @Override
    protected Shift defaultValue() {
        return null;
    }

    public synchronized void setStatusIsShiftedIn() {

        Shift shift = get();
        if (shift != null) {
            shift.setStatus(Shift.Status.ShiftedIn);
            set(shift);
        }
    }

    public synchronized void setStatusIsShiftingOut() {
        Shift shift = get();
        if (shift != null) {
            shift.setStatus(Shift.Status.ShiftingOut);
            set(shift);
        }
    }

    public synchronized void setStatusIsPaused() {
        Shift shift = get();
        if (shift != null) {
            shift.setStatus(Shift.Status.Paused);
            set(shift);
        }
    }

    /**
     * Sets the shift's setTime flag to true; nothing in this class clears it again.
     */
    public synchronized void setMeterTimeAlready() {

        Shift shift = get();
        if (shift != null) {
            shift.setSetTime(true);
            set(shift);
        }
    }

    /**
     * The computation itself is done by Shift.calculateBiddingTimeOut; this method only saves the
     * result.
     */
    public synchronized void calculateBiddingTimeOut() {
        Shift shift = get();
        if (shift != null) {
            shift.calculateBiddingTimeOut();
            set(shift);
        }
    }

    /**
     * Sets the shiftStats flag together with the ShiftStats status.
     */
    public synchronized void setStatusIsShiftStats() {

        Shift shift = get();
        if (shift != null) {
            shift.setShiftStats(true);
            shift.setStatus(Shift.Status.ShiftStats);
            set(shift);
        }
    }

    public synchronized void setTotalBiddingTimeOut(int biddingTimeOut) {

        Shift shift = get();
        if (shift != null) {
            shift.setTotalBiddingTimeOut(biddingTimeOut);
            set(shift);
        }
    }

    public synchronized boolean isHaveAShift() {
        return get() != null;
    }

    public synchronized String getRegionId() {
        Shift shift = get();
        // Returns an empty string when there is no shift or the shift has no car.
        return (shift == null || shift.getCar() == null) ? "" : shift.getCar().getRegionId();
    }

    public synchronized long getShiftID() {
        Shift shift = get();
        return (shift == null) ? 0 : shift.getId();
    }

    public synchronized int getShiftStatus() {
        Shift shift = get();
        // Without a shift this reports Shift.Status.NoShift rather than a plain number.
        return (shift == null) ? Shift.Status.NoShift : shift.getStatus();
    }

    public synchronized int getTotalBiddingTimeOut() {
        Shift shift = get();
        return (shift == null) ? 0 : shift.getTotalBiddingTimeOut();
    }

    public synchronized boolean isShiftedIn() {
        Shift shift = get();
        return (shift == null) ? false : shift.getStatus() == Shift.Status.ShiftedIn;
    }

    public synchronized boolean isShiftingIn() {
        Shift shift = get();
        return (shift == null) ? false : shift.getStatus() == Shift.Status.ShiftingIn;
    }

    public synchronized boolean isPausedShift() {
        Shift shift = get();
        return (shift == null) ? false : shift.getStatus() == Shift.Status.Paused;
    }

    public synchronized boolean isOnShift() {
        Shift shift = get();
        // Unlike isShiftedIn, this also counts a shift still being started as on shift.
        return (shift == null) ? false : (shift.getStatus() == Shift.Status.ShiftedIn || shift.getStatus() == Shift.Status.ShiftingIn);
    }

    public synchronized boolean isShiftingOut() {
        Shift shift = get();
        // Also true while the status is ShiftStats, the status that setStatusIsShiftStats sets.
        return (shift == null) ? false : (shift.getStatus() == Shift.Status.ShiftingOut || shift.getStatus() == Shift.Status.ShiftStats);
    }

    /* Private member */

    private final static String KEY_CURRENT_SHIFT = "key_current_shift";


}
