/*
 * A horizontal seek bar whose zero point is its middle. Dragging the thumb right of the middle
 * fills rightProcess and reports 0 to MAX_RIGHT_PROCESS, and dragging left fills leftProcess and
 * reports 0 to MAX_LEFT_PROCESS. Every touch goes through seekTo, which clamps the thumb position,
 * sizes the two fill views and notifies the listener. The pixel range is learned in the first
 * onMeasure, so positions before that clamp to zero.
 */
package com.veldazo.driver.uis.Home.bidding;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnTouch;

import com.veldazo.driver.R;

public class MinuteSeekBar extends RelativeLayout {

    private static final String TAG = MinuteSeekBar.class.getSimpleName();

    /**
     * Not final despite the upper-case names: the setters below change these values, and the next
     * emit uses the new value.
     */
    private int MAX_RIGHT_PROCESS = 12;
    private int MAX_LEFT_PROCESS = 6;

    /**
     * Added to the touch x in seekTo to shift the thumb relative to the finger. It is in raw
     * pixels, not scaled for screen density.
     */
    private static final int DEVIATION_PIXEL = 6;

    //==================UI
    @Bind(R.id.seek_bar_content)
    View seekBarContent;

    @Bind(R.id.seek_bar_bg)
    View seekBarBackground;

    @Bind(R.id.seek_bar_thumb)
    View seekBarThumb;

    @Bind(R.id.seek_bar_left_process)
    View leftProcess;

    @Bind(R.id.seek_bar_right_process)
    View rightProcess;

    //=======Measurement
    private float maxCoordinates;

    private MinuteSeekBarListener listener;

    /**
     * Half the width offered in the first measure pass. Zero here also means the view has not been
     * measured yet.
     */
    private int halfMeasureWith;

    public MinuteSeekBar(Context context) {
        super(context);
        initializeView(context);
    }

    public MinuteSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initializeView(context);
    }

    public MinuteSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initializeView(context);
    }

    private void initializeView(Context context) {
        if (isInEditMode()) {
            return;
        }

        inflate(context, R.layout.layout_minute_seek_bar, this);
        ButterKnife.bind(this);

        // Before measurement both sizes are zero, so this clamps to 0, takes the middle case and
        // gives both fill views zero width.
        resetProcess();
    }

    public void setProcessListener(MinuteSeekBarListener listener) {
        this.listener = listener;
    }

    public void emitRightProcess(int process) {
        if (listener != null) {
            float maxProcessPixel = maxCoordinates / 2;
            // process is the pixel offset from the middle. For example, with maxCoordinates 400 an
            // offset of 100 gives 12 * 100 / 200 = 6, the full offset of 200 gives 12, and the
            // cast truncates any fraction.
            int realProcess = (int) (MAX_RIGHT_PROCESS * process / maxProcessPixel);
            listener.onRightProcess(realProcess);
        }
    }

    public void emitLeftProcess(int process) {
        if (listener != null) {
            float maxProcessPixel = maxCoordinates / 2;
            int realProcess = (int) (MAX_LEFT_PROCESS * process / maxProcessPixel);
            listener.onLeftProcess(realProcess);
        }
    }

    public void resetProcess() {
        seekTo(halfMeasureWith);
    }

    public void setMaxRightProcess(int maxProcess) {
        this.MAX_RIGHT_PROCESS = maxProcess;
    }

    public void setMaxLeftProcess(int maxLeftProcess) {
        this.MAX_LEFT_PROCESS = maxLeftProcess;
    }

    private void setLeftProcess(int width) {
        ViewGroup.LayoutParams layoutParams = leftProcess.getLayoutParams();
        layoutParams.width = width;
        leftProcess.setLayoutParams(layoutParams);
    }

    private void setRightProcess(int width) {
        ViewGroup.LayoutParams layoutParams = rightProcess.getLayoutParams();
        layoutParams.width = width;
        rightProcess.setLayoutParams(layoutParams);
    }

    private void seekTo(float xCoordinates) {
        // The thumb term uses integer math. For example, touch x 300 with a thumb 40 wide gives
        // 300 - 60 + 6 = 246, before clamping to the range 0 to maxCoordinates.
        float realCoordinates = xCoordinates - seekBarThumb.getMeasuredWidth() * 3 / 2
                + DEVIATION_PIXEL;
        if (realCoordinates < 0) {
            realCoordinates = 0;
        }

        if (realCoordinates > maxCoordinates) {
            realCoordinates = maxCoordinates;
        }

        float halfCoordinates = maxCoordinates / 2;
        // Exact float equality, so only a position landing exactly on the half point clears both
        // fills and reports zero to both sides.
        if (realCoordinates == halfCoordinates) {
            //Middle
            setRightProcess(0);
            setLeftProcess(0);
            emitLeftProcess(0);
            emitRightProcess(0);
        } else if (realCoordinates > halfCoordinates) {
            // Only one side is filled at a time and the other is reset to zero width. The fill
            // width equals the pixel offset from the middle.
            setLeftProcess(0);
            int process = (int) (realCoordinates - halfCoordinates);
            emitRightProcess(process);
            setRightProcess(process);
        } else {
            setRightProcess(0);
            int process = (int) (halfCoordinates - realCoordinates);
            emitLeftProcess(process);
            setLeftProcess(process);
        }

        seekBarThumb.setTranslationX(realCoordinates);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Runs once, since later passes find halfMeasureWith already set. It also needs the bound
        // views, which are absent in edit mode.
        if (halfMeasureWith == 0 && seekBarThumb != null && seekBarBackground != null) {
            //Measurement
            halfMeasureWith = MeasureSpec.getSize(widthMeasureSpec) / 2;

            maxCoordinates = seekBarBackground.getMeasuredWidth() - seekBarThumb.getMeasuredWidth();
            seekTo(halfMeasureWith);
        }
    }

    @OnTouch(R.id.seek_bar_content)
    protected boolean seekBarTouchEvent(View view, MotionEvent motionEvent) {
        seekTo(motionEvent.getX());
        // Returning true consumes the down event, so the following move and up events keep
        // arriving and keep moving the thumb.
        return true;
    }

    public interface MinuteSeekBarListener {
        void onLeftProcess(int process);
        void onRightProcess(int process);
    }
}
