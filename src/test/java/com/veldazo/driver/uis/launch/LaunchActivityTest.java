package com.veldazo.driver.uis.launch;

import static org.junit.Assert.assertTrue;

import com.veldazo.driver.DriverTestBase;
import com.veldazo.driver.R;
import com.veldazo.driver.uis.launch.splash.SplashFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

public class LaunchActivityTest extends DriverTestBase {

    @Test
    public void theAppStartsOnTheSplash() {
        LaunchActivity activity = Robolectric.buildActivity(LaunchActivity.class).setup().get();

        assertTrue(activity.getSupportFragmentManager()
                .findFragmentById(R.id.fragment_content) instanceof SplashFragment);
    }
}
