/*
 * Draws a gray full ring, a green arc sized by progress, and the percent text in the centre. Each
 * setter stores its value and invalidates the view.
 */
package com.pelvivel.trgs.layout_pro;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/** A ring filled to the progress (0 to 100), with the percent in its middle. */
public class CircleProgress extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final RectF mOval = new RectF();

    private int mProgress;

    private int mTextColor = Color.BLACK;

    public CircleProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setProgress(int progress) {
        mProgress = progress;
        invalidate();
    }

    public void setTextColor(int color) {
        mTextColor = color;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight()), line = size / 12;
        // size is the shorter side, anchored top-left. The oval is inset by half the stroke so the
        // whole ring stays inside that square.
        mOval.set(line / 2, line / 2, size - line / 2, size - line / 2);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(line);
        mPaint.setColor(Color.GRAY);
        canvas.drawArc(mOval, 0, 360, false, mPaint);
        mPaint.setColor(Color.GREEN);
        // The arc starts at -90 degrees, which is the top, and takes 3.6 degrees per percent, so
        // 25 draws a quarter turn clockwise to the right side.
        canvas.drawArc(mOval, -90, mProgress * 3.6f, false, mPaint);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(mTextColor);
        mPaint.setTextSize(size / 4);
        mPaint.setTextAlign(Paint.Align.CENTER);
        // Moving the baseline by half of ascent plus descent centres the glyphs vertically; ascent
        // is negative, so the baseline drops below the middle.
        canvas.drawText(mProgress + "%", size / 2, size / 2 - (mPaint.ascent() + mPaint.descent()) / 2, mPaint);
    }
}
