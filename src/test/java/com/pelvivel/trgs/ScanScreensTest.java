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
import android.view.View;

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
import java.util.Collections;
import java.util.concurrent.FutureTask;

@RunWith(RobolectricTestRunner.class)
public class ScanScreensTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final ActivityManager am = (ActivityManager) app.getSystemService(Application.ACTIVITY_SERVICE);

    /** Installs an app of 2 MB that also runs; sends the battery's sticky broadcast. */
    private void device(int level, int temperature) throws Exception {
        PackageInfo pkg = new PackageInfo();
        pkg.packageName = "com.example.a";
        pkg.applicationInfo = new ApplicationInfo();
        pkg.applicationInfo.packageName = pkg.packageName;
        pkg.applicationInfo.sourceDir = app.getCacheDir() + "/a.apk";
        new RandomAccessFile(pkg.applicationInfo.sourceDir, "rw").setLength(2 << 20);
        pkg.applicationInfo.nonLocalizedLabel = "A";
        shadowOf(app.getPackageManager()).installPackage(pkg);
        shadowOf(am).setProcesses(Collections.singletonList(new ActivityManager.RunningAppProcessInfo(pkg.packageName, 42, null)));
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, level)
                .putExtra(BatteryManager.EXTRA_SCALE, 100).putExtra(BatteryManager.EXTRA_TEMPERATURE, temperature));
    }

    /** Runs the clock, the scan worker and lottie's loader until the screen settles. */
    private void settle() throws Exception {
        for (int i = 0; i < 20; i++) {
            FutureTask<Void> scan = new FutureTask<>(() -> null);
            AsyncTask.SERIAL_EXECUTOR.execute(scan);
            scan.get();
            Thread.sleep(10);
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500));
        }
    }

    private Intent click(BaseActivity activity, View view) {
        view.performClick();
        shadowOf(getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Its process uses 3 MB. */
    @Implements(ActivityManager.class)
    public static class ShadowProcessMemory extends ShadowActivityManager {
        @Implementation
        protected Debug.MemoryInfo[] getProcessMemoryInfo(int[] pids) {
            Debug.MemoryInfo memory = new Debug.MemoryInfo();
            memory.otherPss = 3072;
            return new Debug.MemoryInfo[]{memory};
        }
    }

    @Test
    @Config(shadows = ShadowProcessMemory.class)
    public void coolerListsRunningAppsWithTemperatureAndSendsSelectedSize() throws Exception {
        device(50, 423);
        GeekCCCoolerActivity cooler = Robolectric.buildActivity(GeekCCCoolerActivity.class,
                new Intent().putExtra("isAppInfoList", true)).setup().get();
        settle();
        assertEquals("42.3", cooler.tvCoolerRotia.getText().toString());
        assertEquals(2, cooler.mRecycView.getAdapter().getItemCount());
        Intent next = click(cooler, cooler.coolerDown);
        assertEquals(GeekCCCoolerResultActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(3.0, next.getDoubleExtra("selectMemorySize", 0), 1e-9);
        assertTrue(next.getBooleanExtra("isAppInfoList", false));
    }

    @Test
    public void saverScansBatteryThenListsAppsAndOptimizes() throws Exception {
        device(15, 300);
        GeekBBSaverActivity saver = Robolectric.buildActivity(GeekBBSaverActivity.class).setup().get();
        settle();
        assertEquals("15", saver.tvBatteryRotia.getText().toString());
        assertEquals("Battery low", saver.tvBattery.getText().toString());
        assertEquals(2, saver.mRecycView.getAdapter().getItemCount());
        Intent next = click(saver, saver.tvOptimize);
        assertEquals(GeekBBSaverResultActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void saverOptimizeWhileHiddenOpensNothing() throws Exception {
        device(80, 300);
        GeekBBSaverActivity saver = Robolectric.buildActivity(GeekBBSaverActivity.class).setup().get();
        assertNull(click(saver, saver.tvOptimize));
    }

    @Test
    public void boosterShowsMemoryRatioAndAppsAndBoostsTheSelection() throws Exception {
        device(50, 300);
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        memory.totalMem = 4000;
        memory.availMem = 1000;
        shadowOf(am).setMemoryInfo(memory);
        GeekMMBoostActivity booster = Robolectric.buildActivity(GeekMMBoostActivity.class).setup().get();
        assertEquals("75%", booster.tvMemoryRotia.getText().toString());
        settle();
        assertEquals("2.0", booster.tvMemorySize.getText().toString());
        assertEquals("2.00MB", booster.tvSelectMemorySize.getText().toString());
        assertEquals(View.VISIBLE, booster.llMemorySizeLayout.getVisibility());
        assertEquals(GeekCCCoolerActivity.class.getName(), click(booster, booster.tvCoolDown).getComponent().getClassName());
        Intent next = click(booster, booster.tvBooster);
        assertEquals(GeekMMBoosterResultActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("2.00MB", next.getStringExtra("selectInstallMemorySize"));
    }
}
