/*
 * Drives several tool screens through Robolectric. The app list hides system packages and a tap
 * starts that app's uninstall. The about screen shows the version, and the trigger switch mirrors
 * and flips the charging setting. Advanced cleaning lists a large file but deletes it only once it
 * is selected.
 */
package com.pelvivel.trgs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.os.Looper;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;

import com.pelvivel.cleaner.francis.cony.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.RandomAccessFile;

@RunWith(RobolectricTestRunner.class)
public class AppToolsTest {

    /**
     * Registers a fake package with the shadow package manager; the flags decide whether it counts
     * as a system app.
     */
    private void install(String pkg, int flags) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.flags = flags;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    @Test
    public void appListShowsUserAppsAndTapOpensItsUninstall() {
        install("com.example.user", 0);
        install("com.example.system", ApplicationInfo.FLAG_SYSTEM);
        AppManagerActivity activity = Robolectric.setupActivity(AppManagerActivity.class);
        ListView list = activity.findViewById(R.id.app_list);
        int position = -1;
        // Scans every row to check that no row is the system package and to keep the user
        // package's index; if that package is absent, position stays -1.
        for (int i = 0; i < list.getCount(); i++) {
            assertFalse("com.example.system".equals(list.getItemAtPosition(i)));
            position = "com.example.user".equals(list.getItemAtPosition(i)) ? i : position;
        }
        // The click starts an activity whose delete intent carries the package as a package: URI.
        list.performItemClick(null, position, 0);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DELETE, started.getAction());
        assertEquals("package:com.example.user", started.getDataString());
    }

    @Test
    public void aboutShowsVersion() {
        AboutUsActivity activity = Robolectric.setupActivity(AboutUsActivity.class);
        assertEquals(activity.getString(R.string.about_version, "1.0"),
                ((TextView) activity.findViewById(R.id.about_version)).getText().toString());
    }

    @Test
    public void triggerSwitchShowsAndFlipsChargingSetting() {
        GeekApplication app = (GeekApplication) RuntimeEnvironment.getApplication();
        // Set to true before the screen opens, so the switch must read the setting; one click
        // should then write false.
        app.registerServices().setChargingEnabled(true);
        CompoundButton charging = Robolectric.setupActivity(TriggerActivity.class).findViewById(R.id.trigger_charging);
        assertTrue(charging.isChecked());
        charging.performClick();
        assertFalse(app.registerServices().isChargingEnabled());
    }

    @Test
    public void advancedCleaningDeletesOnlySelectedLargeFile() throws Exception {
        File dir = new File(Environment.getExternalStorageDirectory(), "Download");
        dir.mkdirs();
        File large = new File(dir, "large.bin");
        RandomAccessFile out = new RandomAccessFile(large, "rw");
        // 11 MiB, sized with setLength without writing any data.
        out.setLength(11 * 1024 * 1024);
        out.close();
        AdvancedCleaningActivity activity = Robolectric.setupActivity(AdvancedCleaningActivity.class);
        // Waits for the scan thread, then drains the main looper so the posted results reach the
        // list.
        activity.scan.join();
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = activity.findViewById(R.id.large_file_list);
        assertEquals(1, list.getCount());
        // Delete with nothing selected must keep the file; selecting row 0 and deleting again
        // removes both the file and its row.
        activity.findViewById(R.id.large_file_delete).performClick();
        assertTrue(large.exists());
        list.performItemClick(null, 0, 0);
        activity.findViewById(R.id.large_file_delete).performClick();
        assertFalse(large.exists());
        assertEquals(0, list.getCount());
    }
}
