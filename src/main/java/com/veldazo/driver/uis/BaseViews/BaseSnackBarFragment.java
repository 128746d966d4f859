package com.veldazo.driver.uis.BaseViews;

import android.support.annotation.StringRes;

/**
 * Fragment that shows top messages through its host BaseActivity. Messages that arrive after the
 * fragment left its host are dropped.
 */
public abstract class BaseSnackBarFragment extends BaseFragment {

    protected void showTopErrorMessage(String message) {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showTopErrorMessage(message);
        }
    }

    protected void showTopErrorMessage(@StringRes int message) {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showTopErrorMessage(message);
        }
    }

    protected void showTopSuccessMessage(@StringRes int message) {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showTopSuccessMessage(message);
        }
    }
}
