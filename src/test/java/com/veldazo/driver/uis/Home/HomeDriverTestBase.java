package com.veldazo.driver.uis.Home;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.os.Looper;
import android.view.View;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.robolectric.shadows.ShadowDialog;

import rx.Scheduler;
import rx.Subscription;
import rx.functions.Action0;
import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;

/**
 * Home fixture for the driver's own controls: Bluetooth on, dialogs found and buttons pressed as
 * the driver does, and a test clock for the app's long io timers (a minute or more): they wait for
 * advance() and then run on the io scheduler, as they would when due.
 */
public abstract class HomeDriverTestBase extends HomeTestBase {

    private final TestScheduler clock = new TestScheduler();

    /** The phone's Bluetooth is on, so the app does not ask to turn it on. */
    @Before
    public void bluetoothOn() {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
    }

    @Before
    public void longTimersOnTestClock() {
        RxJavaHooks.setOnIOScheduler(io -> new Scheduler() {
            @Override
            public Worker createWorker() {
                Worker real = io.createWorker();
                Worker later = clock.createWorker();
                return new Worker() {
                    @Override
                    public Subscription schedule(Action0 action) {
                        return real.schedule(action);
                    }

                    @Override
                    public Subscription schedule(Action0 action, long delay, TimeUnit unit) {
                        return unit.toSeconds(delay) < 60 ? real.schedule(action, delay, unit)
                                : later.schedule(() -> real.schedule(action), delay, unit);
                    }

                    @Override
                    public void unsubscribe() {
                        later.unsubscribe();
                        real.unsubscribe();
                    }

                    @Override
                    public boolean isUnsubscribed() {
                        return real.isUnsubscribed();
                    }
                };
            }
        });
    }

    @After
    public void realTimers() {
        RxJavaHooks.setOnIOScheduler(null);
    }

    protected void advance(long seconds) {
        clock.advanceTimeBy(seconds, TimeUnit.SECONDS);
    }

    /** A view of the home panel (HomeFragment). */
    protected View panel(int id) {
        idle();
        return homeFragment().getView().findViewById(id);
    }

    /** The last dialog of this kind that was shown, if it still shows. */
    @SuppressWarnings("unchecked")
    protected static <T extends Dialog> T showing(Class<T> kind) {
        idle();
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (kind.isInstance(shown.get(i))) {
                return shown.get(i).isShowing() ? (T) shown.get(i) : null;
            }
        }
        return null;
    }

    /** Presses a button; one press at a time, as ButterKnife's shared debounce allows. */
    protected static void press(View button) {
        button.performClick();
        idle();
    }

    protected static void press(Dialog dialog, int buttonId) {
        press(dialog.findViewById(buttonId));
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
