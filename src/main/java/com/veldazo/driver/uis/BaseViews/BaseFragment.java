package com.veldazo.driver.uis.BaseViews;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Base of the app's fragments, hosted by a BaseActivity: injects itself from the host's
 * component, binds the views of setContentView and keeps subscriptions for the life of its view.
 */
public abstract class BaseFragment extends Fragment {

    protected final String TAG = getClass().getSimpleName();

    private final CompositeSubscription subscriptions = new CompositeSubscription();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        injectComponent(((BaseActivity) getActivity()).getComponent());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = setContentView(inflater, container);
        ButterKnife.bind(this, view);
        setUpActionBar();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // clear() keeps the composite usable for a view created again.
        subscriptions.clear();
        ButterKnife.unbind(this);
    }

    /**
     * Inflates the fragment's layout without attaching it to the container.
     */
    protected abstract View setContentView(LayoutInflater inflater, ViewGroup container);

    /**
     * Injects the fragment (and its view models) when the component is the one it belongs to;
     * fragments without injected fields leave it empty.
     */
    public void injectComponent(BaseComponent component) {
    }

    /**
     * Shows the host's action bar; a screen that wants it hidden overrides this.
     */
    protected void setUpActionBar() {
        ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        if (actionBar != null) {
            actionBar.show();
        }
    }

    protected void manageSubscription(Subscription subscription) {
        subscriptions.add(subscription);
    }

    protected <T> Observable.Transformer<T, T> bindToMainThread() {
        return observable -> observable.observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The loading dialog is the host's, so fragment and activity share one. Calls that arrive
     * after the fragment left its host are dropped.
     */
    protected void showLoadingDialog() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showLoadingDialog();
        }
    }

    protected void dismissLoadingDialog() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).dismissLoadingDialog();
        }
    }
}
