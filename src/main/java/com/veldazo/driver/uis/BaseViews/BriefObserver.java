package com.veldazo.driver.uis.BaseViews;

import rx.Observer;

/**
 * Observer whose callbacks all do nothing, so subscribers override only the ones they need. Used
 * raw, it simply drains a stream and swallows its error.
 */
public class BriefObserver<T> implements Observer<T> {

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onNext(T t) {
    }
}
