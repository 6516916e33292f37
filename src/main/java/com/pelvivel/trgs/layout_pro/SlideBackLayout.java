/*
 * Lets a separate touch view drag this layout's content rightward by scrolling. On release it
 * either slides the content fully out and notifies the listener, or scrolls it back to rest.
 */
package com.pelvivel.trgs.layout_pro;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Follows a rightward slide on its touch view; let go past a third of its width and the
 * listener hears that the sliding finished, else it springs back.
 */
public class SlideBackLayout extends FrameLayout implements View.OnTouchListener {

    public interface OnSlidingFinishListener {
        void onSlidingFinish();
    }

    private OnSlidingFinishListener mListener;

    private float mDownX;

    public SlideBackLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTouchView(View touchView) {
        touchView.setOnTouchListener(this);
    }

    public void setOnSlidingFinishListener(OnSlidingFinishListener listener) {
        mListener = listener;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // dx is computed before the switch from the previous down position; on ACTION_DOWN it is
        // stale and unused. Leftward drags clamp to 0.
        int dx = (int) Math.max(0, event.getRawX() - mDownX);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getRawX();
                break;
            case MotionEvent.ACTION_MOVE:
                // A negative scroll x moves the content right by dx.
                scrollTo(-dx, 0);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Only a real lift past a third of the width with a listener set finishes the
                // slide; for a width of 900, dx must exceed 300. A cancel always springs back.
                if (event.getActionMasked() == MotionEvent.ACTION_UP && dx > getWidth() / 3 && mListener != null) {
                    scrollTo(-getWidth(), 0);
                    mListener.onSlidingFinish();
                } else {
                    scrollTo(0, 0);
                }
                break;
        }
        // Every event is consumed, so the touch view keeps receiving the moves and the lift that
        // follow a down.
        return true;
    }
}
