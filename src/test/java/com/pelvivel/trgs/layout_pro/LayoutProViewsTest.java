/*
 * Drives SlideBackLayout and TitleBarView with synthetic touches and clicks under Robolectric.
 * Both tests count callbacks in the shared finished field, which JUnit's fresh instance per test
 * starts at 0.
 */
package com.pelvivel.trgs.layout_pro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LayoutProViewsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private int finished;

    /**
     * One gesture: down at x=10, move to toX, up at toX, all at y=50, each dispatched to the
     * layout as its own MotionEvent.
     */
    private void slide(SlideBackLayout layout, float toX) {
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        float[] xs = {10, toX, toX};
        for (int i = 0; i < 3; i++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(0, 0, actions[i], xs[i], 50, 0));
        }
    }

    @Test
    public void slidePastAThirdFinishesAndAShortOneSpringsBack() {
        SlideBackLayout layout = new SlideBackLayout(context, null);
        // The width is 900, so the slide to 200 moves 190 px and the slide to 500 moves 490 px;
        // only the second may finish, while the first must scroll back to 0.
        layout.layout(0, 0, 900, 1600);
        layout.setTouchView(layout);
        layout.setOnSlidingFinishListener(() -> finished++);
        slide(layout, 200);
        assertEquals(0, finished);
        assertEquals(0, layout.getScrollX());
        slide(layout, 500);
        assertEquals(1, finished);
    }

    @Test
    public void refreshShowsTheTitleAndTheBackImageObeysClickable() {
        TitleBarView bar = new TitleBarView(context, null);
        bar.setmTitleDrawer("Title", android.R.drawable.ic_menu_revert);
        bar.setmBackImageOnClickListener(v -> finished++);
        bar.refresh();
        assertEquals("Title", ((TextView) bar.getChildAt(1)).getText().toString());
        View back = bar.getChildAt(0);
        back.performClick();
        assertEquals(1, finished);
        // While not clickable, the back image ignores performClick and the count stays 1; made
        // clickable again, it calls the listener and performClick returns true.
        bar.setmBackImageClickable(false);
        back.performClick();
        assertEquals(1, finished);
        bar.setmBackImageClickable(true);
        assertTrue(back.performClick());
        assertEquals(2, finished);
    }
}
