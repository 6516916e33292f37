/*
 * Tests the main screen: the memory figures, the screen each entry opens, the interval flags that
 * send entries to result screens, and the drawer and back-key handling. start fakes 1000 free out
 * of 4000 bytes, so memory in use is 75%. click presses a view, idles the looper and drains every
 * started intent: it returns one and records the class names of any others in opened. settle draws
 * the window 60 times, 20 ms apart, so the drawer's slide can complete.
 */
package com.pelvivel.trgs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.pelvivel.cleaner.francis.cony.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity start() {
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        // 4000 total and 1000 free give (4000 − 1000) / 4000 = 75% in use.
        memory.totalMem = 4000;
        memory.availMem = 1000;
        shadowOf((ActivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);
        // The fake memory info is set before setup, so the activity reads it while starting.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** The last screen that the click opened; any earlier ones go to opened. */
    private Intent click(MainActivity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent last = shadowOf(activity).getNextStartedActivity();
        // Draining the remaining intents means the next click starts from an empty queue.
        for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; ) {
            opened.add(next.getComponent().getClassName());
        }
        return last;
    }

    /**
     * Screens started besides the one that click returns; the first test expects none.
     */
    private final java.util.List<String> opened = new java.util.ArrayList<>();

    /** Draws frames so that the drawer's slide runs to its end. */
    private void settle(MainActivity activity) {
        // Only the draw calls matter, not the pixels, so a 1 × 1 bitmap is enough.
        Canvas canvas = new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
        // 60 frames of 20 ms each come to 1.2 s of fake time.
        for (int frame = 0; frame < 60; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            activity.getWindow().getDecorView().draw(canvas);
        }
    }

    @Test
    public void showsTheFiguresAndEachEntryOpensItsScreen() throws Exception {
        MainActivity activity = start();
        assertTrue(((TextView) activity.findViewById(R.id.round_memory)).getText().toString().startsWith("Memory 75%"));
        // The same 75 is stored under SPmemoryRatio, and the boost click passes it on as
        // memoryRatio.
        assertEquals(75, CleanInfoStore.getInstance().getInt("SPmemoryRatio", 0));

        Intent boost = click(activity, R.id.gi);
        assertEquals(GeekMMBoostActivity.class.getName(), boost.getComponent().getClassName());
        assertEquals(75, boost.getIntExtra("memoryRatio", 0));
        // only the app's own process can be seen: the screens list the installed apps
        assertFalse(boost.getBooleanExtra("isAppInfoList", true));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.oi).getVisibility());
        // ids and screens pair up by index, so the two arrays must stay in step when an entry is
        // added.
        int[] ids = {R.id.gd, R.id.g3, R.id.ga, R.id.ja, R.id.jb, R.id.j_, R.id.g2, R.id.ox, R.id.kf, R.id.na};
        Class<?>[] screens = {JFilesCleanActivity.class, GeekBBSaverActivity.class, GeekCCCoolerActivity.class,
                PictureManagerActivity.class, GeekVideoManagerActivity.class, AudioManagerActivity.class,
                AdvancedCleaningActivity.class, AppManagerActivity.class, AboutUsActivity.class, TriggerActivity.class};
        for (int i = 0; i < ids.length; i++) {
            Intent next = click(activity, ids[i]);
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
            if (i >= 6) { // these four show their label as the title
                // The started intent is replayed, so the expected title comes from the manifest
                // label of the real component.
                AppCompatActivity titled = Robolectric.buildActivity(screens[i].asSubclass(AppCompatActivity.class), next).setup().get();
                assertTrue(titled.getSupportActionBar().isShowing());
                assertEquals(titled.getPackageManager().getActivityInfo(titled.getComponentName(), 0).loadLabel(
                        titled.getPackageManager()).toString(), titled.getSupportActionBar().getTitle().toString());
            }
        }
        // no ad is ready: neither the third feature opened (battery saver) nor the ko entry opens the blank page
        assertNull(click(activity, R.id.ko));
        assertTrue(opened.isEmpty());
        // The clicks above leave memoryBoosterInterval stored as true.
        assertTrue(CleanInfoStore.getInstance().getBoolean("memoryBoosterInterval", false));

        // Besides starting ACTION_SENDTO, by this point oi has turned invisible and
        // isFirstClickTrigger is stored as true.
        assertEquals(Intent.ACTION_SENDTO, click(activity, R.id.kk).getAction());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.oi).getVisibility());
        assertTrue(CleanInfoStore.getInstance().getBoolean("isFirstClickTrigger", false));
    }

    @Test
    public void intervalFlagsOpenResultsAndBackTwiceLeaves() {
        // Both interval flags are set before start, so the cooler and junk entries lead to their
        // result forms.
        CleanInfoStore.getInstance().putBoolean("cpuCoolerIntercal", true);
        CleanInfoStore.getInstance().putBoolean("junkFilesIntercal", true);
        MainActivity activity = start();
        assertEquals(GeekCCCoolerResultActivity.class.getName(), click(activity, R.id.ga).getComponent().getClassName());
        assertTrue(click(activity, R.id.gd).getBooleanExtra("junkFilesResult", false));

        // Clicking the view with id ba is expected to open the drawer; this is checked after
        // settle.
        click(activity, R.id.ba);
        settle(activity);
        android.support.v4.widget.DrawerLayout drawer = activity.findViewById(R.id.d3);
        assertTrue(drawer.isDrawerOpen(Gravity.START));
        // With the drawer open, back closes the drawer instead of leaving the screen.
        activity.onBackPressed();
        settle(activity);
        assertFalse(drawer.isDrawerOpen(Gravity.START));
        assertFalse(activity.isFinishing());

        // With the drawer shut, the first back only shows the an toast, and the second back
        // finishes the activity.
        activity.onBackPressed();
        assertEquals(activity.getString(R.string.an), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
