package com.pelvivel.trgs;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;

/** The battery scan: counts the shown level up from 0 to the battery level, then tells its listener. */
public class ScanAnimator extends ValueAnimator {

    public ScanAnimator(int level, boolean repeat, final ScanListenerAdapter listener) {
        setIntValues(0, level);
        setDuration(1500);
        if (repeat) {
            setRepeatCount(INFINITE);
        }
        if (listener != null) {
            addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    listener.onAnimationEnd(ScanAnimator.this);
                }
            });
        }
    }
}
