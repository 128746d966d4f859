/*
 * Shared publish/subscribe hub for Firebase-driven events. Producers call the emit and send
 * methods, which push a value into one subject per event kind, and consumers subscribe to the
 * matching read-only observables. Publish subjects reach only those subscribed at the moment of
 * sending, while behavior subjects also replay their latest value to anyone who subscribes later.
 * newInstance hands every caller the same lazily created instance.
 */
package com.veldazo.driver.services.firebases.EventBus;

import com.veldazo.driver.models.entities.Booking;
import com.veldazo.driver.models.entities.Gamification;
import com.veldazo.driver.models.entities.Shift;

import java.util.List;

import rx.Observable;
import rx.subjects.BehaviorSubject;
import rx.subjects.PublishSubject;

/**
 * shared bus that wraps Firebase events into Rx observables, so subscribers can act upon them.
 */
public class FireBaseEventBus {
  /**
   * Void events carry no payload, so emitters pass null, the only value a Void can hold.
   */
  private final PublishSubject<Void> releaseFireBaseSubject = PublishSubject.create();
  private final PublishSubject<Shift> currentShiftSubject = PublishSubject.create();
  private final PublishSubject<Booking> bookingAddedSubject = PublishSubject.create();
  private final PublishSubject<Booking> bookingUpdatedSubject = PublishSubject.create();
  private final PublishSubject<Booking> bookingRemovedSubject = PublishSubject.create();
  /**
   * Holds the last list sent, so a subscriber that arrives after a change still receives the
   * current bookings at once.
   */
  private final BehaviorSubject<List<Booking>> bookingChangedSubject = BehaviorSubject.create();
  private final BehaviorSubject<Void> versionSubject = BehaviorSubject.create();
  private final BehaviorSubject<Gamification> gamificationSubject = BehaviorSubject.create();

  /**
   * Created on the first newInstance call and reused by every later call.
   */
  private static FireBaseEventBus mInstance = null;

  public static FireBaseEventBus newInstance() {
    if (mInstance == null) mInstance = new FireBaseEventBus();
    return mInstance;
  }

  public Observable<Void> releaseFireBase() {
    // asObservable hides the subject, so subscribers can listen but cannot emit into the bus.
    return releaseFireBaseSubject.asObservable();
  }

  public void emitToReleaseFireBase() {
    releaseFireBaseSubject.onNext(null);
  }

  // shift
  public Observable<Shift> onShiftUpdated() {
    return currentShiftSubject.asObservable();
  }

  public void emitShiftUpdatedEvent(Shift currentShift) {
    currentShiftSubject.onNext(currentShift);
  }

  // booking
  public Observable<Booking> bookingAdded() {
    return bookingAddedSubject.asObservable();
  }

  public Observable<Booking> bookingUpdated() {
    return bookingUpdatedSubject.asObservable();
  }

  public Observable<Booking> bookingRemoved() {
    return bookingRemovedSubject.asObservable();
  }

  public Observable<List<Booking>> bookingChanged() {
    return bookingChangedSubject.asObservable();
  }

  public void sendBookingAdded(Booking bookingResponse) {
    bookingAddedSubject.onNext(bookingResponse);
  }

  public void sendBookingUpdated(Booking bookingResponse) {
    bookingUpdatedSubject.onNext(bookingResponse);
  }

  public void sendBookingRemoved(Booking bookingResponse) {
    bookingRemovedSubject.onNext(bookingResponse);
  }

  public void sendBookingChanged(List<Booking> bookings) {
    bookingChangedSubject.onNext(bookings);
  }

  // version updated
  public Observable<Void> onVersionUpdated() {
    return versionSubject.asObservable();
  }

  public void emitVersionUpdated() {
    // A subscriber that arrives after this call still gets the replayed signal, because
    // versionSubject is a behavior subject.
    versionSubject.onNext(null);
  }

  // gamification point update
  public Observable<Gamification> onGamificationUpdated() {
    return gamificationSubject.asObservable();
  }

  public void emitGamificationUpdated(Gamification gamification) {
    gamificationSubject.onNext(gamification);
  }
}
