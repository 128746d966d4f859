/*
 * Contract between the shift summary screen and its view model. The screen calls in through these
 * methods and receives loading, results, errors and navigation back through the nested Listener.
 */
package com.veldazo.driver.uis.ShiftSummary;

import com.veldazo.driver.models.entities.Booking;
import com.veldazo.driver.models.entities.Shift;
import com.veldazo.driver.uis.BaseViews.BaseViewModel;

import java.util.List;

public interface ShiftSummaryViewModel {
    void initialize(Listener listener);
    /**
     * When isViewHistory is true, the implementation shows locally stored history instead of
     * loading the current shift from the server.
     */
    void onViewCreated(boolean isViewHistory);
    void forceSignOut();
    void destroy();
    void confirmShiftOut();

    interface Listener extends BaseViewModel.Listener {

        void showLoading();

        void onError(Throwable e);

        void onGetShiftDetailsSuccess(Shift data);

        void onGetAllTripsSuccess(List<Booking> data);

        void navigateToLaunchActivity();
        void navigateToHomeActivity();
    }

}
