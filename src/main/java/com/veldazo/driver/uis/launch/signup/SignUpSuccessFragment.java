package com.veldazo.driver.uis.launch.signup;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.veldazo.driver.R;
import com.veldazo.driver.uis.BaseViews.BaseFragment;

/**
 * Tells a new driver the account is ready, then after WAITING_TIME hands over to the host, which
 * opens the home screen.
 */
public class SignUpSuccessFragment extends BaseFragment {

    public static final long WAITING_TIME = 3000;

    private SignUpSuccessfulListener mListener;
    private final Handler mHandler = new Handler();
    private final Runnable mFinishWaiting = () -> {
        if (mListener != null) {
            mListener.onFinishWaiting();
        }
    };

    public static SignUpSuccessFragment newInstance() {
        return new SignUpSuccessFragment();
    }

    public SignUpSuccessFragment() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that is not a SignUpSuccessfulListener is never told the wait ended.
        if (context instanceof SignUpSuccessfulListener) {
            mListener = (SignUpSuccessfulListener) context;
        }
    }

    @Override
    protected View setContentView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_sign_up_success, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mHandler.postDelayed(mFinishWaiting, WAITING_TIME);
    }

    @Override
    public void onDestroyView() {
        // A page left before the wait ends does not navigate.
        mHandler.removeCallbacks(mFinishWaiting);
        super.onDestroyView();
    }
}
