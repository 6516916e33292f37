/*
 * Drives the cooler, saver and booster scan screens over a device with three installed apps and a
 * set battery. The tests check the values the screens show, their list sizes, which packages they
 * stop and what they start next. device builds that state, settle runs the scan to completion, and
 * click and uncheckFirst act on a screen. ShadowProcessMemory replaces two ActivityManager calls,
 * so every process weighs 3 MB and each stop is logged into the static stopped list, which device
 * clears at the start of each test.
 */
package com.pelvivel.trgs;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.AsyncTask;
import android.os.BatteryManager;
import android.os.Debug;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.pelvivel.cleaner.francis.cony.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivityManager;

import java.io.RandomAccessFile;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.FutureTask;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ScanScreensTest.ShadowProcessMemory.class)
public class ScanScreensTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final ActivityManager am = (ActivityManager) app.getSystemService(Application.ACTIVITY_SERVICE);

    /**
     * device installs the apps in this order, and the stop checks compare against lists derived
     * from it, so order matters.
     */
    private static final List<String> APPS = Arrays.asList("com.example.a", "com.example.b", "com.example.c");
    /** The packages stopped, in order. */
    private static final List<String> stopped = new ArrayList<>();

    /** Installs three apps of 2 MB that also run; sends the battery's sticky broadcast. */
    private void device(int level, int temperature) throws Exception {
        stopped.clear();
        List<ActivityManager.RunningAppProcessInfo> processes = new ArrayList<>();
        for (String name : APPS) {
            PackageInfo pkg = new PackageInfo();
            pkg.packageName = name;
            pkg.applicationInfo = new ApplicationInfo();
            pkg.applicationInfo.packageName = name;
            pkg.applicationInfo.sourceDir = app.getCacheDir() + "/" + name + ".apk";
            // 2 << 20 is 2 MiB, so each app's file is 2097152 bytes; the booster's 6.0 for three
            // apps and 4.00MB for two follow from this.
            new RandomAccessFile(pkg.applicationInfo.sourceDir, "rw").setLength(2 << 20);
            pkg.applicationInfo.nonLocalizedLabel = name;
            shadowOf(app.getPackageManager()).installPackage(pkg);
            // Gives pids 42, 43 and 44, one running process per installed app.
            processes.add(new ActivityManager.RunningAppProcessInfo(name, 42 + processes.size(), null));
        }
        shadowOf(am).setProcesses(processes);
        // The temperature extra is in tenths of a degree, so 423 is shown as 42.3.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, level)
                .putExtra(BatteryManager.EXTRA_SCALE, 100).putExtra(BatteryManager.EXTRA_TEMPERATURE, temperature));
    }

    /** Unchecks the list's first app; the other two are the ones to stop. */
    private List<String> uncheckFirst(RecyclerView list) {
        // Position 1 is the first app row. Each list counts one row more than its apps, and
        // position 0 is the row clicked in the test that ends with nothing checked.
        View row = list.findViewHolderForAdapterPosition(1).itemView;
        // The result keeps APPS's order, so comparing it with stopped also checks that the stops
        // follow that order.
        List<String> rest = new ArrayList<>(APPS);
        rest.remove(((TextView) row.findViewById(R.id.cooler_name)).getText().toString());
        row.performClick();
        return rest;
    }

    /** Runs the clock, the scan worker and lottie's loader until the screen settles. */
    private void settle() throws Exception {
        for (int i = 0; i < 20; i++) {
            // An empty task on AsyncTask's serial executor completes only after every task queued
            // before it, so waiting on it lets queued scan work finish.
            FutureTask<Void> scan = new FutureTask<>(() -> null);
            AsyncTask.SERIAL_EXECUTOR.execute(scan);
            scan.get();
            // The short real sleep gives lottie's loader thread time to run, then 500 ms of looper
            // time delivers results; 20 rounds cover 10 s of looper time.
            Thread.sleep(10);
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500));
        }
    }

    private Intent click(BaseActivity activity, View view) {
        view.performClick();
        shadowOf(getMainLooper()).idle();
        // Returns null when the click starts nothing, which the nothing-checked test relies on.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Each process uses 3 MB; each package stopped is recorded. */
    @Implements(ActivityManager.class)
    public static class ShadowProcessMemory extends ShadowActivityManager {
        @Implementation
        protected Debug.MemoryInfo[] getProcessMemoryInfo(int[] pids) {
            Debug.MemoryInfo memory = new Debug.MemoryInfo();
            // Debug.MemoryInfo's pss figures are in kilobytes, so 3072 is 3 MB. One element is
            // returned whatever pids are asked for, so the cooler's 6.0 for two stopped apps is 2
            // × 3 MB.
            memory.otherPss = 3072;
            return new Debug.MemoryInfo[]{memory};
        }

        @Implementation
        protected void killBackgroundProcesses(String packageName) {
            // Records instead of stopping, so the tests can compare the exact packages and their
            // order.
            stopped.add(packageName);
        }
    }

    /** Home, then the screen that its entry opens, scanned. */
    private <T extends BaseActivity> T fromHome(int entry, Class<T> type) throws Exception {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The screen is built from the intent the home entry actually starts, so the test follows
        // the home screen's own navigation.
        T screen = Robolectric.buildActivity(type, click(home, home.findViewById(entry))).setup().get();
        settle();
        return screen;
    }

    @Test
    public void homeAsksForTheRunningListOnlyWhereOtherProcessesShow() throws Exception {
        device(50, 300);
        // Only the app's own process runs here, yet the booster still lists four rows: the three
        // installed apps plus the extra row.
        shadowOf(am).setProcesses(Collections.singletonList(new ActivityManager.RunningAppProcessInfo(app.getPackageName(), 1, null)));
        assertEquals(4, fromHome(R.id.gi, GeekMMBoostActivity.class).mRecycView.getAdapter().getItemCount());
        // With two of the apps running, the cooler and saver each list three rows, the two apps
        // plus the extra row.
        shadowOf(am).setProcesses(Arrays.asList(new ActivityManager.RunningAppProcessInfo(APPS.get(0), 2, null),
                new ActivityManager.RunningAppProcessInfo(APPS.get(1), 3, null)));
        assertEquals(3, fromHome(R.id.ga, GeekCCCoolerActivity.class).mRecycView.getAdapter().getItemCount());
        assertEquals(3, fromHome(R.id.g3, GeekBBSaverActivity.class).mRecycView.getAdapter().getItemCount());
    }

    @Test
    public void coolerListsRunningAppsWithTemperatureAndStopsTheChecked() throws Exception {
        device(50, 423);
        GeekCCCoolerActivity cooler = Robolectric.buildActivity(GeekCCCoolerActivity.class,
                new Intent().putExtra("isAppInfoList", true)).setup().get();
        settle();
        assertEquals("42.3", cooler.tvCoolerRotia.getText().toString());
        assertEquals(4, cooler.mRecycView.getAdapter().getItemCount());
        List<String> checked = uncheckFirst(cooler.mRecycView);
        // The click stops the two checked apps and starts the result screen with their memory, 2 ×
        // 3 MB = 6.0, and the isAppInfoList flag the cooler was given.
        Intent next = click(cooler, cooler.coolerDown);
        assertEquals(checked, stopped);
        assertEquals(GeekCCCoolerResultActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(6.0, next.getDoubleExtra("selectMemorySize", 0), 1e-9);
        assertTrue(next.getBooleanExtra("isAppInfoList", false));
    }

    @Test
    public void saverScansBatteryThenListsAppsAndStopsTheChecked() throws Exception {
        device(15, 300);
        GeekBBSaverActivity saver = Robolectric.buildActivity(GeekBBSaverActivity.class).setup().get();
        settle();
        assertEquals("15", saver.tvBatteryRotia.getText().toString());
        assertEquals("Battery low", saver.tvBattery.getText().toString());
        assertEquals(4, saver.mRecycView.getAdapter().getItemCount());
        List<String> checked = uncheckFirst(saver.mRecycView);
        Intent next = click(saver, saver.tvOptimize);
        assertEquals(checked, stopped);
        assertEquals(GeekBBSaverResultActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void saverWithNothingCheckedHidesOptimizeAndStopsNothing() throws Exception {
        device(80, 300);
        GeekBBSaverActivity saver = Robolectric.buildActivity(GeekBBSaverActivity.class).setup().get();
        settle();
        // Clicking row 0 leaves no app checked, which hides tvOptimize; a click on it then starts
        // nothing and stops no package.
        saver.mRecycView.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(View.GONE, saver.tvOptimize.getVisibility());
        assertNull(click(saver, saver.tvOptimize));
        assertTrue(stopped.isEmpty());
    }

    @Test
    public void boosterShowsMemoryRatioAndAppsAndStopsTheChecked() throws Exception {
        device(50, 300);
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        memory.totalMem = 4000;
        memory.availMem = 1000;
        shadowOf(am).setMemoryInfo(memory);
        GeekMMBoostActivity booster = Robolectric.buildActivity(GeekMMBoostActivity.class).setup().get();
        // 75% is the used share, (4000 - 1000) / 4000, and is checked before settle, so it comes
        // from the memory info read at setup.
        assertEquals("75%", booster.tvMemoryRotia.getText().toString());
        settle();
        // 6.0 and 6.00MB match three 2 MB apps, all checked once the scan ends.
        assertEquals("6.0", booster.tvMemorySize.getText().toString());
        assertEquals("6.00MB", booster.tvSelectMemorySize.getText().toString());
        assertEquals(View.VISIBLE, booster.llMemorySizeLayout.getVisibility());
        // This consumes the cooler intent from the shadow, so the later click returns the
        // booster's result intent.
        assertEquals(GeekCCCoolerActivity.class.getName(), click(booster, booster.tvCoolDown).getComponent().getClassName());
        List<String> checked = uncheckFirst(booster.mRecycView);
        Intent next = click(booster, booster.tvBooster);
        assertEquals(checked, stopped);
        assertEquals(GeekMMBoosterResultActivity.class.getName(), next.getComponent().getClassName());
        // With one app unchecked, two 2 MB apps remain, giving 4.00MB.
        assertEquals("4.00MB", next.getStringExtra("selectInstallMemorySize"));
    }
}
