/*
 * Checks when DismissKeyguardActivity finishes itself: 500 ms after create, and 100 ms after a
 * restart. assertClosesAfter steps the paused main looper to one millisecond short of the delay
 * and expects the activity still open. It then steps one more millisecond and expects it
 * finishing, which pins the delay exactly.
 */
package com.pelvivel.trgs;

import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class DismissKeyguardActivityTest {
    /**
     * JUnit builds a new instance for each test, so the two tests never share this controller or
     * its activity.
     */
    private final ActivityController<DismissKeyguardActivity> controller = Robolectric.buildActivity(DismissKeyguardActivity.class);

    private void assertClosesAfter(long delayMillis) {
        shadowOf(Looper.getMainLooper()).idleFor(delayMillis - 1, MILLISECONDS);
        assertFalse(controller.get().isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(1, MILLISECONDS);
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void closesItself500msAfterItOpens() {
        controller.create();
        assertClosesAfter(500);
    }

    @Test
    public void closes100msAfterItShowsAgain() {
        controller.setup().pause().stop().restart();
        assertClosesAfter(100);
    }
}
