/*
 * Draws a progress ring inside the view's bounds: the sweep angle is derived from progress and max
 * on each draw, so the setters only store a value and call invalidate to request a redraw. The
 * stroke width and colour are set once in the shared constructor. setProgress also sets the colour
 * again on every call.
 */
package com.veldazo.driver.uis.Home.bidding;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.veldazo.driver.R;

/**
 * Ring that fills clockwise from the top in proportion to progress / max, as the bidding
 * countdown runs down.
 */
public class BidCircleProgressBar extends View {

    /**
     * One stroke-style Paint is reused for every draw; its width also decides the inset in onDraw.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int max = 100;
    private int progress;

    public BidCircleProgressBar(Context context) {
        this(context, null);
    }

    public BidCircleProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BidCircleProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setStyle(Paint.Style.STROKE);
        // The stroke is 6 dp converted to pixels, so at density 2 it is 12 px wide.
        paint.setStrokeWidth(6 * getResources().getDisplayMetrics().density);
        paint.setColor(ContextCompat.getColor(context, R.color.colorPrimary));
    }

    public void setMax(int max) {
        this.max = max;
        invalidate();
    }

    public void setProgress(Context context, int progress) {
        this.progress = progress;
        paint.setColor(ContextCompat.getColor(context, R.color.colorPrimary));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Half of a stroke lies outside its path, so the oval is pulled in by half the width; a
        // 100 x 100 view at density 2 gets an oval from 6 to 94.
        float inset = paint.getStrokeWidth() / 2;
        oval.set(inset, inset, getWidth() - inset, getHeight() - inset);
        // With max at zero or below, nothing is drawn.
        if (max > 0) {
            // -90 degrees starts the arc at twelve o'clock and a positive sweep runs clockwise;
            // progress 25 of max 100 gives 360 * 25 / 100 = 90 degrees, a quarter ring.
            canvas.drawArc(oval, -90, 360f * progress / max, false, paint);
        }
    }
}
