/*
 * Contract between the left navigation drawer view and its view model: the view calls initialize
 * with a Listener and forwards lifecycle and button events. The view model answers only through
 * Listener callbacks for mode changes, profile values, the loading dialog, navigation and errors.
 */
package com.veldazo.driver.uis.Home.NavigationLeft.viewmodel;

import com.veldazo.driver.uis.BaseViews.BaseViewModel;

public interface DrawerLeftViewModel {
  void initialize(Listener listener);

  void onTripHistoryClick();

  void onViewCreated();

  void onViewDestroy();

  void pauseShift();

  void resumeShift();

  void signOut();

  interface Listener extends BaseViewModel.Listener {
    void navigationToShiftSummaryActivity();

    void navigationToLaunchActivity();

    void onSignInMode();

    void onPauseShiftMode();

    void onShiftInMode();

    void onSetDriverAvatar(String avatarUrl);

    void onSetDriverName(String name);

    void onSetDriverNo(String no);

    void onSetDriverRating(String rating);

    void onSetFareEarning(long fareEarning, int earningPercent);

    void onSetRemainingDecline(int times);

    void onShowLoadingDialog();

    void onDismissLoadingDialog();

    void onGotError(String message);
  }
}
