/*
 * Contract for a trip event bus: each on method returns a stream of one trip signal, and the
 * matching emit method pushes that signal to the stream's subscribers.
 */
package com.veldazo.driver.uis.Home.NavigationLeft.eventbus;

import rx.Observable;

public interface NavigationLeftEventBus {

    public Observable<Void> onEndTrip();
    public Observable<Void> onStartTrip();
    public Observable<Void> onStartTripFromMeter();

    public void emitEndTrip();
    public void emitStartTrip();
    public void emitStartTripFromMeter();

}
