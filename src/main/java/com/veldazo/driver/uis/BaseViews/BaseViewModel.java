package com.veldazo.driver.uis.BaseViews;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Base of the view models: holds the screen listener and the subscriptions started for it.
 */
public abstract class BaseViewModel<L extends BaseViewModel.Listener> {

    protected L listener;

    private final CompositeSubscription subscriptions = new CompositeSubscription();

    public void initialize(L listener) {
        this.listener = listener;
        onInitialize();
    }

    protected abstract void onInitialize();

    protected void manageSubscription(Subscription subscription) {
        subscriptions.add(subscription);
    }

    /**
     * Drops the listener and unsubscribes every held subscription. clear() rather than
     * unsubscribe() keeps the composite open, so a view model initialised again (one per booking)
     * can take new subscriptions.
     */
    public void onDestroy() {
        listener = null;
        subscriptions.clear();
    }

    public void destroy() {
        onDestroy();
    }

    /**
     * Callbacks every screen listener shares; the screens extend it with their own.
     */
    public interface Listener {
    }
}
