/*
 * Tests the charging screen. It shows the charge level taken from the sticky battery intent, and
 * its menu's exit path turns the feature off, so a later power-connected broadcast starts nothing.
 * open builds the activity from an explicit intent and idles the main looper, so work posted
 * during start-up is done before the checks.
 */
package com.pelvivel.trgs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Canvas;
import android.os.BatteryManager;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.pelvivel.cleaner.francis.cony.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class GeekSmChargingActivityTest {
    private final GeekApplication app = (GeekApplication) RuntimeEnvironment.getApplication();

    private GeekSmChargingActivity open() {
        GeekSmChargingActivity activity = Robolectric.buildActivity(GeekSmChargingActivity.class,
                new Intent(app, GeekSmChargingActivity.class)).setup().get();
        idle();
        return activity;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void showsChargeDischargeAndLevelFromTheBatteryIntent() {
        // A sticky broadcast stays registered with the application, so the activity can read it
        // later. Level 150 of scale 200 is 75%, and the second text view shows the rest, 100 − 75
        // = 25%.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 150).putExtra(BatteryManager.EXTRA_SCALE, 200));
        GeekSmChargingActivity activity = open();
        assertEquals("75%", ((TextView) activity.findViewById(R.id.mf)).getText().toString());
        assertEquals("25%", ((TextView) activity.findViewById(R.id.ha)).getText().toString());
        // The view found by be is drawn onto a shadow canvas, and the first text it draws must be
        // 75%.
        Canvas ring = new Canvas();
        activity.findViewById(R.id.be).draw(ring);
        assertEquals("75%", shadowOf(ring).getDrawnTextEvent(0).text);
    }

    @Test
    public void exitDialogTurnsTheChargingScreenOff() {
        // Power connected, with the feature still on, starts the charging screen.
        Intent power = new Intent(Intent.ACTION_POWER_CONNECTED);
        app.sendBroadcast(power);
        idle();
        assertEquals(GeekSmChargingActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        GeekSmChargingActivity activity = open();
        // Opens the menu popup, picks the hc item, then presses the negative button of the dialog
        // that follows; that is the choice that turns the charging screen off here.
        activity.findViewById(R.id.nd).performClick();
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.hc).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertTrue(activity.isFinishing());

        // The same broadcast after the feature is turned off starts no activity.
        app.sendBroadcast(power);
        idle();
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
