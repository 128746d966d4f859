/*
 * Connects NavigationDrawerLeftFragment's view fields and click handlers to the views of an
 * inflated layout in the ButterKnife way. bind looks up each id in source through the Finder,
 * casts the view to the field's type, stores it on the target, and attaches debounced click
 * listeners that forward to the fragment's package-visible handler methods. unbind later clears
 * the same fields. bind must run on an inflated layout before any bound field is read, and unbind
 * only nulls fields, so the click listeners stay on the views.
 */
package com.veldazo.driver.uis.Home.NavigationLeft.view;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.veldazo.driver.R;

/**
 * Generic over T, so the binder also serves subclasses of the fragment; the target fields and
 * handlers must be at least package-visible because this class assigns and calls them directly.
 */
public class NavigationDrawerLeftFragment$$ViewBinder<T extends NavigationDrawerLeftFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView throws when the id is absent from source, so every id below must exist
        // in the inflated layout; the quoted text appears only in that failure message.
        View view = finder.findRequiredView(source, R.id.iv_driver_avatar, "field 'ivDriverAvatar'");
        target.ivDriverAvatar = finder.castView(view, R.id.iv_driver_avatar, "field 'ivDriverAvatar'");
        view = finder.findRequiredView(source, R.id.tv_driver_name, "field 'tvDriverName'");
        target.tvDriverName = finder.castView(view, R.id.tv_driver_name, "field 'tvDriverName'");
        view = finder.findRequiredView(source, R.id.tv_driver_no, "field 'tvDriverNo'");
        target.tvDriverNo = finder.castView(view, R.id.tv_driver_no, "field 'tvDriverNo'");
        view = finder.findRequiredView(source, R.id.tv_driver_rating, "field 'tvDriverRating'");
        target.tvDriverRating = finder.castView(view, R.id.tv_driver_rating, "field 'tvDriverRating'");
        view = finder.findRequiredView(source, R.id.tv_fare_earned, "field 'tvFareEarned'");
        target.tvFareEarned = finder.castView(view, R.id.tv_fare_earned, "field 'tvFareEarned'");
        view = finder.findRequiredView(source, R.id.tv_remaining_decline, "field 'tvRemainingDecline'");
        target.tvRemainingDecline = finder.castView(view, R.id.tv_remaining_decline, "field 'tvRemainingDecline'");
        // These four views are stored as plain View with no cast, since the fragment only changes
        // their layout params and visibility.
        view = finder.findRequiredView(source, R.id.v_remaining_decline, "field 'vRemainingDeclinePositive'");
        target.vRemainingDeclinePositive = view;
        view = finder.findRequiredView(source, R.id.v_remaining_decline_negative, "field 'vRemainingDeclineNegative'");
        target.vRemainingDeclineNegative = view;
        view = finder.findRequiredView(source, R.id.v_fare_earned, "field 'vFareEarnedPercent'");
        target.vFareEarnedPercent = view;
        view = finder.findRequiredView(source, R.id.fare_earn_layout, "field 'vFareEarnLayout'");
        target.vFareEarnLayout = view;
        // One lookup serves both the field and its click handler, so the description names both
        // uses.
        view = finder.findRequiredView(source, R.id.btn_away, "field 'btnIamAway' and method 'btnImAwayClicked'");
        target.btnIamAway = finder.castView(view, R.id.btn_away, "field 'btnIamAway'");
        // DebouncingOnClickListener drops further clicks until its pending re-enable runs, so a
        // rapid double tap reaches the handler once; target is final so the anonymous listener can
        // capture it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnImAwayClicked();
            }
        });
        view = finder.findRequiredView(source, R.id.btn_sign_out, "field 'btnSignOut' and method 'btnSignOutOrShiftOutClicked'");
        target.btnSignOut = finder.castView(view, R.id.btn_sign_out, "field 'btnSignOut'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnSignOutOrShiftOutClicked();
            }
        });
        view = finder.findRequiredView(source, R.id.list_view, "field 'lvDrawerMenu'");
        target.lvDrawerMenu = finder.castView(view, R.id.list_view, "field 'lvDrawerMenu'");
        view = finder.findRequiredView(source, R.id.not_shift_in_view_remaining, "field 'txtNotShiftViewRemaining'");
        target.txtNotShiftViewRemaining = finder.castView(view, R.id.not_shift_in_view_remaining, "field 'txtNotShiftViewRemaining'");
        view = finder.findRequiredView(source, R.id.btn_resume_shift_left_menu, "field 'btnResumeShift' and method 'btnResumeShiftClicked'");
        target.btnResumeShift = finder.castView(view, R.id.btn_resume_shift_left_menu, "field 'btnResumeShift'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnResumeShiftClicked();
            }
        });
        view = finder.findRequiredView(source, R.id.language_selector, "field 'languageSelector'");
        target.languageSelector = finder.castView(view, R.id.language_selector, "field 'languageSelector'");
        view = finder.findRequiredView(source, R.id.tv_version, "field 'tvVersion'");
        target.tvVersion = finder.castView(view, R.id.tv_version, "field 'tvVersion'");
        // driver_info_bg has a click handler but no field, so it is looked up but never cast or
        // stored, and unbind has nothing to clear for it.
        view = finder.findRequiredView(source, R.id.driver_info_bg, "method 'btnShowSIOInfoClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnShowSIOInfoClicked();
            }
        });
    }

    /**
     * Nulls the 17 fields assigned in bind so the fragment drops its view references; the click
     * listeners set in bind remain on the views and still call into the target.
     */
    @Override
    public void unbind(T target) {
        target.ivDriverAvatar = null;
        target.tvDriverName = null;
        target.tvDriverNo = null;
        target.tvDriverRating = null;
        target.tvFareEarned = null;
        target.tvRemainingDecline = null;
        target.vRemainingDeclinePositive = null;
        target.vRemainingDeclineNegative = null;
        target.vFareEarnedPercent = null;
        target.vFareEarnLayout = null;
        target.btnIamAway = null;
        target.btnSignOut = null;
        target.lvDrawerMenu = null;
        target.txtNotShiftViewRemaining = null;
        target.btnResumeShift = null;
        target.languageSelector = null;
        target.tvVersion = null;
    }
}
