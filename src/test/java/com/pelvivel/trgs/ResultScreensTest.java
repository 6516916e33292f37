/*
 * Opens three result screens over a storage of known file sizes and checks the sizes they show,
 * the screens their buttons start and the flags they leave in CleanInfoStore. The open helper
 * writes the files, waits for the screen to settle and checks the common layout. click runs a
 * view's click through the main looper and returns the started intent, which the tests compare by
 * class name. The saver and booster tests then open a second instance to see that a flag recorded
 * by the first one changes where the same button leads.
 */
package com.pelvivel.trgs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.text.format.Formatter;
import android.view.View;
import android.widget.TextView;

import com.pelvivel.cleaner.francis.cony.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ResultScreensTest {
    private final Context app = RuntimeEnvironment.getApplication();

    /** Opens the screen over files the test writes, lets its animation end, checks the sizes shown. */
    private <T extends Activity> T open(Class<T> type, Intent intent) throws Exception {
        // The four files get 3000, 2000, 1000 and 0 bytes in this order. The ids are checked
        // against the first three sizes, so the empty Download file is not among the values
        // checked.
        String[] names = {"Movies/a.mp4", "DCIM/b.JPG", "Music/c.mp3", "Download/d.txt"};
        int[] ids = {R.id.ov, R.id.oe, R.id.ns};
        for (int i = 0; i < names.length; i++) {
            File file = new File(Environment.getExternalStorageDirectory(), names[i]);
            // Creates the folder first, since FileOutputStream does not create missing parent
            // directories.
            file.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(new byte[3000 - 1000 * i]);
            }
        }
        T activity = Robolectric.buildActivity(type, intent.setClass(app, type)).setup().get();
        // Stops as soon as gp is visible, after at most 300 rounds of 10 ms real time and one
        // second of looper time each.
        for (int i = 0; i < 300 && activity.findViewById(R.id.gp).getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(10); // lottie reads its json on a worker
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        assertEquals(View.GONE, activity.findViewById(R.id.gx).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.gu).getVisibility());
        for (int i = 0; i < ids.length; i++) {
            // formatFileSize gives the expected text in the form the screen is asserted to use;
            // for example, i = 0 compares ov with the text for 3000 bytes.
            assertEquals(Formatter.formatFileSize(app, 3000 - 1000 * i), text(activity, ids[i]));
        }
        return activity;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static Intent click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // the bindings' listeners take the next click after this
        // getNextStartedActivity removes the intent it returns, so each call sees only what was
        // started since the previous call, or null.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static String opened(Activity activity, int id) {
        return click(activity, id).getComponent().getClassName();
    }

    @Test
    public void coolerResultShowsTheFileSizesAndOpensTheFileScreens() throws Exception {
        Activity activity = open(GeekCCCoolerResultActivity.class,
                new Intent().putExtra("selectMemorySize", 12.5).putExtra("isAppInfoList", true));
        assertEquals(GeekVideoManagerActivity.class.getName(), opened(activity, R.id.ou));
        assertEquals(AudioManagerActivity.class.getName(), opened(activity, R.id.nr));
        assertEquals(PictureManagerActivity.class.getName(), opened(activity, R.id.od));
        activity.findViewById(R.id.oo).performClick();
        // Gives the oo click two seconds of looper time to take effect before gu is expected to be
        // GONE.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(View.GONE, activity.findViewById(R.id.gu).getVisibility());
    }

    @Test
    public void saverResultRecordsTheCoolersUseThenOpensItsResultInsideTheInterval() throws Exception {
        // Sets the flag before the screen opens, so the cooler intent started below is expected to
        // carry isAppInfoList true.
        CleanInfoStore.getInstance().putBoolean("SPisAppInfoList", true);
        Activity activity = open(GeekBBSaverResultActivity.class, new Intent());
        Intent cooler = click(activity, R.id.ny);
        assertEquals(GeekCCCoolerActivity.class.getName(), cooler.getComponent().getClassName());
        assertTrue(cooler.getBooleanExtra("isAppInfoList", false));
        assertTrue(CleanInfoStore.getInstance().getBoolean("cpuCoolerIntercal", false));
        assertTrue(activity.isFinishing());

        // A new saver screen, built without open(), finds cpuCoolerIntercal already set in the
        // same store, so the same ny click now leads to the cooler's result screen instead of the
        // cooler.
        Activity again = Robolectric.buildActivity(GeekBBSaverResultActivity.class).setup().get();
        assertEquals(GeekCCCoolerResultActivity.class.getName(), opened(again, R.id.ny));
    }

    @Test
    public void boosterResultShowsTheReleasedMemoryAndRecordsTheSaversUse() throws Exception {
        Activity activity = open(GeekMMBoosterResultActivity.class,
                new Intent().putExtra("isAppInfoList", true).putExtra("selectMemorySize", 12.5));
        // The 12.5 passed as selectMemorySize is shown with an MB suffix and no space.
        assertEquals("12.5MB", text(activity, R.id.oj));
        assertEquals(GeekBBSaverActivity.class.getName(), opened(activity, R.id.nt));
        assertTrue(CleanInfoStore.getInstance().getBoolean("batterySaverIntercal", false));

        // Given only selectInstallMemorySize, the screen shows that string as passed. Because the
        // first part recorded batterySaverIntercal, nt now opens the saver's result screen.
        Activity appMode = Robolectric.buildActivity(GeekMMBoosterResultActivity.class,
                new Intent(app, GeekMMBoosterResultActivity.class).putExtra("selectInstallMemorySize", "40 MB")).setup().get();
        assertEquals("40 MB", text(appMode, R.id.oj));
        assertEquals(GeekBBSaverResultActivity.class.getName(), opened(appMode, R.id.nt));
    }
}
