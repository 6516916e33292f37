/*
 * Sweeps a bright band across the text by moving a gradient shader on its paint. start creates one
 * endless 2 s animator from -1 to 1 and starts it if idle. Each update shifts the shader by that
 * fraction of the width. release also drops the animator.
 */
package com.pelvivel.trgs.layout_pro;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.TextView;

/** The "slide to unlock" hint: a light sweeps across its text from left to right while started. */
public class SlideUnlockHintView extends TextView implements ValueAnimator.AnimatorUpdateListener {

    private final Matrix mMatrix = new Matrix();

    private ValueAnimator mAnimator;

    public SlideUnlockHintView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void start() {
        if (mAnimator == null) {
            mAnimator = ValueAnimator.ofFloat(-1, 1);
            mAnimator.setDuration(2000);
            mAnimator.setRepeatCount(ValueAnimator.INFINITE);
            mAnimator.addUpdateListener(this);
        }
        if (!mAnimator.isStarted()) {
            mAnimator.start();
        }
    }

    public void stop() {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        // With the shader cleared, the next update builds a fresh gradient that picks up any new
        // width or text colour.
        getPaint().setShader(null);
        invalidate();
    }

    public void release() {
        stop();
        mAnimator = null;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float w = getWidth();
        // Before layout the width is 0, so updates are skipped instead of building a zero-width
        // gradient.
        if (w == 0) {
            return;
        }
        if (getPaint().getShader() == null) {
            // For opaque text the masked alpha becomes 0x80, so the ends of the band are a dimmed
            // text colour.
            int base = getCurrentTextColor() & 0x80FFFFFF;
            // The gradient spans half the width and is clamped, so outside it the text shows the
            // dim colour.
            getPaint().setShader(new LinearGradient(0, 0, w / 2, 0, new int[]{base, Color.WHITE, base}, null, Shader.TileMode.CLAMP));
        }
        // At -1 the band lies wholly left of the text, at 0 it covers the left half, and at 1 it
        // has moved past the right edge.
        mMatrix.setTranslate(w * (Float) animation.getAnimatedValue(), 0);
        getPaint().getShader().setLocalMatrix(mMatrix);
        invalidate();
    }
}
