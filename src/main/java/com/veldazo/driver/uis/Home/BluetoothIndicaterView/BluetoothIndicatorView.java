/*
 * A prompt with two buttons, one to reconnect Bluetooth and one to switch to manual mode. show
 * makes it visible and slides its pointer triangle under the center of an anchor view. Either
 * button hides the prompt first and then tells the listener which was chosen. The listener is held
 * weakly, so a listener that is no longer referenced is skipped.
 */
package com.veldazo.driver.uis.Home.BluetoothIndicaterView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veldazo.driver.R;

import java.lang.ref.WeakReference;
import java.util.TimerTask;

public class BluetoothIndicatorView extends FrameLayout {

    @Bind(R.id.prompt_content)
    View promptContent;
    @Bind(R.id.img_triangle_up)
    View triangleUp;

    private WeakReference<BluetoothIndicatorViewListener> weakReferenceListener;

    public BluetoothIndicatorView(Context context) {
        super(context);
        initializeView(context);
    }

    public BluetoothIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initializeView(context);
    }

    public BluetoothIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initializeView(context);
    }

    /**
     * Skipped in the layout editor so the preview neither inflates nor binds; ButterKnife.bind
     * needs the layout inflated before it runs.
     */
    private void initializeView(Context context) {
        if (!isInEditMode()) {
            View.inflate(context, R.layout.layout_bluetooth_indicator, this);
            ButterKnife.bind(this);
        }
    }

    public void setListener(BluetoothIndicatorViewListener listener) {
        weakReferenceListener = new WeakReference<>(listener);
    }

    public void show(final View positionView) {
        setVisibility(View.VISIBLE);
        // Posted so measured widths are read after layout; TimerTask serves only as a Runnable
        // here. Example: an anchor at screen x 300 and width 100, with a triangle 20 wide, gives
        // 300 + 50 - 10 = 340.
        triangleUp.post(new TimerTask() {
            @Override
            public void run() {
                int[] viewLocation = new int[2];
                positionView.getLocationOnScreen(viewLocation);
                int finalPositionX = viewLocation[0] + (positionView.getMeasuredWidth() / 2) - triangleUp.getMeasuredWidth() / 2;
                triangleUp.setTranslationX(finalPositionX);
            }
        });
    }

    public void dismiss() {
        setVisibility(GONE);
    }

    /**
     * If no listener was set, or it has been collected, the click only hides the prompt.
     */
    @OnClick(R.id.btn_reconnect)
    void btnReconnectBluetoothClicked() {
        dismiss();
        if (weakReferenceListener != null && weakReferenceListener.get() != null) {
            weakReferenceListener.get().onReconnectBluetooth();
        }
    }

    @OnClick(R.id.btn_manual_mode)
    void btnManualModeClicked() {
        dismiss();
        if (weakReferenceListener != null && weakReferenceListener.get() != null) {
            weakReferenceListener.get().onBluetoothManualMode();
        }
    }

    public interface BluetoothIndicatorViewListener {

        void onBluetoothManualMode();

        void onReconnectBluetooth();
    }
}
