package com.veldazo.driver;

import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.veldazo.driver.uis.launch.LaunchActivity;
import com.veldazo.driver.uis.launch.splash.SplashFragment;

import java.io.FileReader;
import java.io.Reader;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * Starts the app in its host: the back-end replacement seeded from stubs/backend/seed.json, a
 * phone holding the SIM of the seed's new driver DRV001, LaunchActivity launched, and what each
 * screen shows printed. Run it with README's start command.
 */
public class StartApp extends DriverTestBase {

    @Test
    public void start() throws Exception {
        try (Reader seed = new FileReader("stubs/backend/seed.json")) {
            server.loadSeed(seed);
        }
        LaunchActivity activity = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        waitUntil(() -> !(screen(activity) instanceof SplashFragment));
        print(activity);
    }

    private static Fragment screen(LaunchActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_content);
    }

    private static void print(LaunchActivity activity) {
        Fragment screen = screen(activity);
        System.out.println("== " + screen.getClass().getSimpleName());
        printTexts(screen.getView());
    }

    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            System.out.println("   " + (text.length() > 0 ? text.getText() : "[" + text.getHint() + "]"));
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
