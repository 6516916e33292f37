/*
 * Animates a battery level from 0 up to a target and draws it as a battery shape. startScan
 * replaces any running animator. Each update stores the value in mLevel and redraws, and onDraw
 * derives the fill height from mLevel.
 */
package com.pelvivel.trgs.layout_pro;

import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/** A battery outline whose fill follows the scan up to the battery level. */
public class BatteryStateView extends View implements ValueAnimator.AnimatorUpdateListener {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private ValueAnimator mAnimator;

    private int mLevel;

    public BatteryStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Starts a scan up to level (0 to 100); the listener hears when it ends. */
    public void startScan(int level, boolean repeat, AnimatorListenerAdapter listener) {
        // An earlier scan is ended first, so its listener hears that it ended before the new scan
        // starts.
        stopScan();
        mAnimator = ValueAnimator.ofInt(0, level);
        mAnimator.setDuration(1500);
        if (repeat) {
            // A repeating scan restarts from 0 every 1.5 s; its end is heard only through
            // stopScan.
            mAnimator.setRepeatCount(ValueAnimator.INFINITE);
        }
        if (listener != null) {
            mAnimator.addListener(listener);
        }
        mAnimator.addUpdateListener(this);
        mAnimator.start();
    }

    /** Ends a running scan at once, at its level. */
    public void stopScan() {
        if (mAnimator != null) {
            // The field is cleared before end(), so a listener that calls startScan or stopScan
            // from its end callback finds no animator to end again.
            ValueAnimator animator = mAnimator;
            mAnimator = null;
            animator.end();
        }
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        mLevel = (Integer) animation.getAnimatedValue();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // line is a twentieth of the width but at least 2 px; cap is the top tenth of the height.
        float w = getWidth(), h = getHeight(), line = Math.max(2, w / 20), cap = h / 10;
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(Color.WHITE);
        canvas.drawRect(w * 0.35f, 0, w * 0.65f, cap, mPaint);
        // Levels of 20 and below draw red.
        mPaint.setColor(mLevel < 21 ? Color.RED : Color.GREEN);
        // With w 100 and h 200, line is 5 and cap is 20. At level 50, top = 25 + 170 × 50 / 100 =
        // 110. Level 100 gives 25, and level 0 gives 195, which equals h - line and leaves an
        // empty fill.
        float top = cap + line + (h - cap - 2 * line) * (100 - mLevel) / 100f;
        canvas.drawRect(line, top, w - line, h - line, mPaint);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(line);
        mPaint.setColor(Color.WHITE);
        // The outline is drawn last, over the fill, and inset by half the stroke, so the stroke's
        // outer edge meets the view bounds and the top of the cap.
        canvas.drawRect(line / 2, cap + line / 2, w - line / 2, h - line / 2, mPaint);
    }
}
