/*
 * Holds the driver's single active booking and offers narrow updates and null-safe reads over it.
 * Every mutator follows the same steps: read the booking with get(), return quietly if there is
 * none, change one or more fields, then write it back through set(). The overridden set() fires
 * the left-navigation end-trip event when given null and the start-trip event otherwise, so each
 * field update also re-emits start-trip. A booking received in the background is kept apart under
 * its own Hawk key and never passes through set(), so storing it fires no trip event.
 */
package com.veldazo.driver.memories;

import android.content.Context;
import android.text.TextUtils;

import com.veldazo.driver.configs.Constants;
import com.veldazo.driver.models.entities.Booking;
import com.veldazo.driver.models.entities.Meter;
import com.veldazo.driver.models.google.PolylineLatLng;
import com.veldazo.driver.uis.Home.NavigationLeft.eventbus.NavigationLeftEventBusImpl;
import com.veldazo.driver.utilities.GoogleUtils;
import com.google.android.gms.maps.model.LatLng;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.List;

public class CurrentBookingMemoryCache extends BaseMemoryCache<Booking> {

    private Context applicationContext;

    /**
     * The key and null default are supplied to BaseMemoryCache; every reader below treats a null
     * booking as having no current booking.
     */
    @Override
    protected String key() {
        return PREF_KEY_BOOKING_INFO;
    }

    @Override
    protected Booking defaultValue() {
        return null;
    }

    private static final String PREF_KEY_BOOKING_INFO = "key_booking_info";
    /**
     * Key for the booking handled by saveBookingFromBackground; values under it are read and
     * written directly with Hawk, not through BaseMemoryCache.
     */
    private static final String PREF_KEY_BOOKING_FROM_BACKGROUND = "key_booking_from_background";

    public CurrentBookingMemoryCache(Context context) {
        this.applicationContext = context;
    }

    /**
     * Writing null announces the end of a trip and any booking the start of one; because the field
     * setters below call this too, a single fare or address change also emits start-trip.
     */
    @Override
    public synchronized void set(Booking value) {
        super.set(value);
        if (value == null) NavigationLeftEventBusImpl.getInstance().emitEndTrip();
        else NavigationLeftEventBusImpl.getInstance().emitStartTrip();
    }

    /**
     * Like the other field setters, this does nothing when no booking is held; the write-back
     * through set() records the change and notifies listeners.
     */
    public synchronized void setFare(int fare) {
        Booking booking = get();
        if (booking != null) {
            booking.setFare(fare);
            set(booking);
        }
    }

    public synchronized void setDropOffLat(double dropOffLat) {
        Booking booking = get();
        if (booking != null) {
            booking.setDropOffLat(dropOffLat);
            set(booking);
        }
    }

    public synchronized void setDropOffLng(double dropOffLng) {
        Booking booking = get();
        if (booking != null) {
            booking.setDropOffLng(dropOffLng);
            set(booking);
        }
    }

    /**
     * Sets both coordinates with one write-back instead of two; a null destination leaves the
     * booking untouched.
     */
    public synchronized void updateDropOff(LatLng destination) {

        if (destination == null) return;

        Booking booking = get();
        if (booking != null) {
            booking.setDropOffLat(destination.latitude);
            booking.setDropOffLng(destination.longitude);
            set(booking);
        }
    }

    /**
     * Records the outcome and retry count of a pass-code payment confirmation and stamps it with
     * the server-adjusted clock rather than the device clock.
     */
    public synchronized void markConfirmPaymentFailed(boolean failed, int retryTime) {
        Booking booking = get();
        if (booking != null) {
            booking.setPassCodeFail(failed);
            booking.setPassCodeRetryTime(retryTime);
            booking.setPassCodeConfirmAt(ServerTimeMemoryCache.getInstance().getServerTime());
            set(booking);
        }
    }

    public synchronized void setCreatedAt(long createdAt) {
        Booking booking = get();
        if (booking != null) {
            booking.setCreatedAt(createdAt);
            set(booking);
        }
    }

    public synchronized void setBeginTime(long beginTime) {
        Booking booking = get();
        if (booking != null) {
            booking.setBeginTime(beginTime);
            set(booking);
        }
    }

    public synchronized void setEndTime(long endTime) {
        Booking booking = get();
        if (booking != null) {
            booking.setEndTime(endTime);
            set(booking);
        }
    }

    /**
     * Null or empty addresses are dropped, so this method never blanks an earlier address.
     */
    public synchronized void setDropOffAddress(String dropOffAddress) {

        if (TextUtils.isEmpty(dropOffAddress)) return;

        Booking booking = get();
        if (booking != null) {
            booking.setDropOffAddress(dropOffAddress);
            set(booking);
        }
    }

    /**
     * A null polyline is ignored; an empty list is stored as given.
     */
    public synchronized void setBookingPolyline(List<PolylineLatLng> polyline) {

        if (polyline == null) return;

        Booking booking = get();
        if (booking != null) {
            booking.setBookingPolyline(polyline);
            set(booking);
        }
    }

    public synchronized void setEnRoutePolyline(List<PolylineLatLng> polyline) {

        if (polyline == null) return;

        Booking booking = get();
        if (booking != null) {
            booking.setEnRoutePolyline(polyline);
            set(booking);
        }
    }

    /**
     * Appends a point to the encoded waypoint trail. When the stored trail does not decode
     * (decodePolyline returns null), a fresh list is started with the pickup point, so the first
     * call yields [pickup, next] and later calls grow it to [pickup, p1, p2, ...]. The list is
     * re-encoded and saved on each call.
     */
    public synchronized void setRunningPoint(LatLng nextPoint) {
        if (nextPoint == null) return;

        Booking booking = get();
        if (booking != null) {
            List<LatLng> waypoints = GoogleUtils.decodePolyline(booking.getWayPointPolyline());

            if (waypoints == null) {
                waypoints = new ArrayList<>();

                LatLng pickup = getPickUpLocation();
                if (pickup != null) waypoints.add(pickup);
            }

            waypoints.add(nextPoint);
            booking.setWayPointPolyline(GoogleUtils.encodePolyline(waypoints));
            set(booking);
        }
    }

    public synchronized void setPickUpAddress(String pickUpAddress) {

        if (TextUtils.isEmpty(pickUpAddress)) return;

        Booking booking = get();
        if (booking != null) {
            booking.setPickupAddress(pickUpAddress);
            set(booking);
        }
    }

    /**
     * Switching to cash clears the pending pass-code confirmation and also marks the pass code as
     * failed.
     */
    public synchronized void changePaymentMethodToCash() {
        Booking booking = get();
        if (booking != null) {
            booking.setPaymentMethod(Booking.PaymentMethod.Cash);
            booking.setNotConfirmPassCode(false);
            booking.setPassCodeFail(true);
            set(booking);
        }
    }

    /**
     * Clears the flag that saveNormalBooking sets for ECV and card payments.
     */
    public synchronized void markConfirmedPassCode() {
        if (get() != null) {
            Booking booking = get();
            booking.setNotConfirmPassCode(false);
            set(booking);
        }
    }

    public synchronized void changeBookingStateToOnTrip() {
        if (get() != null) {
            Booking booking = get();
            booking.setStatus(Booking.BookingStatus.OnTrip);
            set(booking);
        }
    }

    public synchronized boolean isHaveBooking() {
        return get() != null;
    }

    /**
     * Each getter returns a fixed fallback when no booking is held: -1 for the order ID here, and
     * empty strings, 0 or false below.
     */
    public synchronized int getOrderID() {
        return (get() == null) ? -1 : get().getOrderID();
    }

    public synchronized String getCustomerName() {
        return (get() == null) ? "" : get().getCustomerName();
    }

    public synchronized String getCustomerAvatar() {
        return (get() == null) ? "" : get().getCustomerAvatar();
    }

    public synchronized String getPaymentMethodString() {
        return (get() == null) ? "" : get().getPaymentMethod();
    }

    public synchronized int getPassCode() {
        return (get() == null) ? 0 : get().getPassCode();
    }

    public synchronized int getCancelRideCode() {
        return (get() == null) ? 0 : get().getCancelRideCode();
    }

    public synchronized LatLng getPickUpLocation() {
        // Builds a new LatLng on each call from the stored pickup coordinates, or returns null
        // when there is no booking.
        return (get() == null) ? null : new LatLng(get().getPickupLat(), get().getPickupLng());
    }

    public synchronized boolean isBingoBooking() {
        return (get() == null) ? false : get().getBookingType() == Booking.BookingType.Bingo;
    }

    public synchronized boolean isNormalBooking() {
        return (get() == null) ? false : get().getBookingType() == Booking.BookingType.Normal;
    }

    /**
     * True only for the ECV or CC payment methods; null or empty methods and cash give false.
     * saveNormalBooking applies the same test.
     */
    public synchronized boolean isEcvPayment() {

        Booking booking = get();
        if (booking == null) return false;

        String payment = booking.getPaymentMethod();
        if (TextUtils.isEmpty(payment)) return false;

        boolean isEcv = payment.equals(Booking.PaymentMethod.ECV);
        boolean isCC = payment.equals(Booking.PaymentMethod.CC);

        return isEcv || isCC;
    }

    public synchronized String getPickUpAddress() {
        // Without a booking this returns a fixed English sentence, not an empty string like the
        // other text getters.
        return (get() == null) ? "No pick up address found" : get().getPickupAddress();
    }

    public synchronized int getFare() {
        return (get() == null) ? 0 : get().getFare();
    }

    public synchronized boolean isNotConfirmPassCode() {
        return (get() == null) ? false : get().isNotConfirmPassCode();
    }

    public synchronized int getBookingState() {
        // -10 stands for no booking; callers comparing the result with BookingStatus values must
        // allow for it.
        return (get() == null) ? -10 : get().getStatus();
    }

    /**
     * Forces the type to Normal before storing. A null booking is ignored, leaving any earlier
     * saved one in place, and the current booking is not replaced.
     */
    public synchronized void saveBookingFromBackground(Booking booking) {

        if (booking == null) return;

        booking.setBookingType(Booking.BookingType.Normal);
        Hawk.put(PREF_KEY_BOOKING_FROM_BACKGROUND, booking);
    }

    public synchronized Booking getBookingFromBackground() {
        return Hawk.get(PREF_KEY_BOOKING_FROM_BACKGROUND);
    }

    public synchronized void clearBookingFromBackground() {
        // Overwrites the background booking with null under the same key.
        Hawk.put(PREF_KEY_BOOKING_FROM_BACKGROUND, null);
    }

    /**
     * Creates a street-hail booking at the given pickup, paid in cash, with creation and begin
     * times both taken from the server-adjusted clock. pickupLocation must be non-null because it
     * is dereferenced without a check. With a meter, its trip, tariff, basic fare and reading are
     * copied and the data state is Matched; without one the state is App. The new booking replaces
     * any current one and fires start-trip.
     */
    public synchronized void createBingoBooking(LatLng pickupLocation, Meter meter) {

        Booking booking = new Booking();
        booking.setCustomerName(Constants.STREET_RIDER);
        booking.setPickupLat(pickupLocation.latitude);
        booking.setPickupLng(pickupLocation.longitude);
        booking.setPaymentMethod(Booking.PaymentMethod.Cash);
        booking.setCreatedAt(ServerTimeMemoryCache.getInstance().getServerTime());
        booking.setBeginTime(ServerTimeMemoryCache.getInstance().getServerTime());
        booking.setBookingType(Booking.BookingType.Bingo);


        if (meter != null) {
            booking.setMeterAsHex(meter.getMeterAsHex());
            booking.setMeterTripID(meter.getTripID());
            booking.setBasicFare(meter.getBasicFare());
            booking.setTariffID(meter.getTariffID());
            booking.setMeterAsHex(meter.getMeterAsHex());
            booking.setDataState(Booking.DataState.Matched);
        } else {
            booking.setDataState(Booking.DataState.App);
        }


        set(booking);
    }

    /**
     * Marks the booking Normal and, for ECV or card payments, flags that the pass code still needs
     * confirmation before storing it; other fields are kept as received.
     */
    public synchronized void saveNormalBooking(Booking booking) {

        if (booking == null) return;

        booking.setBookingType(Booking.BookingType.Normal);
        String payment = booking.getPaymentMethod();
        if (!TextUtils.isEmpty(payment)
                && (payment.equals(Booking.PaymentMethod.ECV) || payment.equals(Booking.PaymentMethod.CC))) {
            booking.setNotConfirmPassCode(true);
        }
        set(booking);
    }

    /**
     * Copies the meter's trip, tariff, fares, reading and hired distance into the booking and
     * marks its data as Matched; a null meter or a missing booking changes nothing.
     */
    public synchronized void updateBookingData(Meter meter) {

        if (meter == null) return;

        Booking booking = get();
        if (booking != null) {
            booking.setMeterTripID(meter.getTripID());
            booking.setTariffID(meter.getTariffID());
            booking.setFare(meter.getFare());
            booking.setBasicFare(meter.getBasicFare());
            booking.setMeterAsHex(meter.getMeterAsHex());
            booking.setDataState(Booking.DataState.Matched);
            booking.setHireKm(meter.getHiredKm());
            set(booking);
        }
    }

    /**
     * Turns the current booking into a street-hail one: order ID 0, cash payment, customer details
     * blanked, drop-off and booking route cleared, status 0 and both pass-code flags off. Pickup,
     * times, meter data and the waypoint trail are kept.
     */
    public synchronized void updateBookingToBingo() {
        Booking booking = get();
        if (booking != null) {
            booking.setOrderID(0);
            booking.setBookingType(Booking.BookingType.Bingo);
            booking.setPaymentMethod(Booking.PaymentMethod.Cash);
            booking.setCustomerName(Constants.STREET_RIDER);
            booking.setCustomerAvatar("");
            booking.setCustomerPhone("");
            booking.setEasyRide(false);
            booking.setPassCode(0);
            booking.setDropOffLat(0);
            booking.setDropOffLng(0);
            booking.setDropOffAddress("");
            booking.setBookingPolyline(null);
            booking.setStatus(0);
            booking.setNotConfirmPassCode(false);
            booking.setPassCodeFail(false);
            set(booking);
        }
    }

    /**
     * The reverse of updateBookingToBingo: it takes the order, customer, payment, pass code, meter
     * reading, drop-off and route from easyBooking. It then sets the status to OnTrip and sets
     * both notConfirmPassCode and passCodeFail to true.
     */
    public synchronized void updateBookingByEasyRide(Booking easyBooking) {

        if (easyBooking == null) return;

        Booking booking = get();
        if (booking != null) {
            booking.setOrderID(easyBooking.getOrderID());
            booking.setBookingType(Booking.BookingType.Normal);
            booking.setPaymentMethod(easyBooking.getPaymentMethod());
            booking.setCustomerName(easyBooking.getCustomerName());
            booking.setCustomerAvatar(easyBooking.getCustomerAvatar());
            booking.setCustomerPhone(easyBooking.getCustomerPhone());
            booking.setPassCode(easyBooking.getPassCode());
            booking.setMeterAsHex(easyBooking.getMeterAsHex());
            booking.setDropOffLat(easyBooking.getDropOffLat());
            booking.setDropOffLng(easyBooking.getDropOffLng());
            booking.setDropOffAddress(easyBooking.getDropOffAddress());
            booking.setBookingPolyline(easyBooking.getBookingPolyline());
            booking.setStatus(Booking.BookingStatus.OnTrip);
            booking.setNotConfirmPassCode(true);
            booking.setPassCodeFail(true);
            set(booking);
        }
    }
}
