package com.veldazo.driver.animations;

import android.animation.ObjectAnimator;
import android.view.View;

/**
 * Turns a view in about its vertical axis, from edge-on to facing the driver.
 */
public class FlipH {

    private static final long DURATION = 400;

    public void start(View view) {
        ObjectAnimator.ofFloat(view, "rotationY", 90f, 0f)
                .setDuration(DURATION)
                .start();
    }
}
