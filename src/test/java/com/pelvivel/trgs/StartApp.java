/*
 * Each screen is built from the intent the previous one started, up to five screens. After each
 * screen it waits up to twelve seconds of looper time for the next started intent and ends when
 * none comes. device must run before the first screen is built, so every screen reads its memory,
 * storage, battery and process figures.
 */
package com.pelvivel.trgs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.BatteryManager;
import android.os.Environment;
import android.os.Looper;
import android.text.format.Formatter;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The app's start under Robolectric (README): the manifest's application, the device's figures
 * (the host's part), then the launcher intent; follows each screen the app opens, prints it and saves it as target/screens/N-Name.png.
 * Not part of the default test run: mvn test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("application: " + app.getClass().getName());
        device(app);
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        File dir = new File("target/screens");
        dir.mkdirs();
        for (int screen = 1; intent != null && screen <= 5; screen++) {
            // The component's class is loaded by name; asSubclass throws ClassCastException if it
            // is not an Activity.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            File png = new File(dir, screen + "-" + type.getSimpleName() + ".png");
            save(activity.getWindow().getDecorView(), png);
            System.out.println("screen " + screen + ": " + type.getName() + " -> " + png);
            // Taken right after setup, this catches a screen that starts the next one at once;
            // otherwise the loop below advances the clock.
            intent = shadowOf(activity).getNextStartedActivity();
            for (int second = 0; second < 12 && intent == null; second++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
                intent = shadowOf(activity).getNextStartedActivity();
            }
        }
    }

    /** Gives the device memory, storage, a battery level and two other apps' running processes. */
    private static void device(Application app) {
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        // 4L << 30 is 4 GiB in total, and 3L << 29 is 1.5 GiB available.
        memory.totalMem = 4L << 30;
        memory.availMem = 3L << 29;
        ActivityManager am = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        shadowOf(am).setMemoryInfo(memory);
        // 8L << 20 blocks is 8388608 × 4096 bytes = 32 GiB, and 3L << 20 is 12 GiB available; both
        // counts still fit the int casts below.
        long blocks = 8L << 20, available = 3L << 20; // of ShadowStatFs's 4 KiB
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), (int) blocks, (int) available, (int) available);
        // The temperature 365 is in tenths of a degree, the 36.5 C printed below.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 64)
                .putExtra(BatteryManager.EXTRA_SCALE, 100).putExtra(BatteryManager.EXTRA_TEMPERATURE, 365));
        List<ActivityManager.RunningAppProcessInfo> processes = new ArrayList<>();
        processes.add(new ActivityManager.RunningAppProcessInfo(app.getPackageName(), 1, null));
        for (String name : new String[]{"com.example.mail", "com.example.maps"}) {
            PackageInfo pkg = new PackageInfo();
            pkg.packageName = name;
            shadowOf(app.getPackageManager()).installPackage(pkg);
            // The app's own process has pid 1, then mail gets 2 and maps gets 3, since each pid is
            // the list size plus one.
            processes.add(new ActivityManager.RunningAppProcessInfo(name, processes.size() + 1, null));
        }
        shadowOf(am).setProcesses(processes);
        System.out.println("device: memory " + Formatter.formatFileSize(app, memory.totalMem) + ", "
                + Formatter.formatFileSize(app, memory.availMem) + " available; storage "
                + Formatter.formatFileSize(app, blocks * 4096) + ", " + Formatter.formatFileSize(app, available * 4096)
                + " available; battery 64%, 36.5 C; running: com.example.mail, com.example.maps");
    }

    private static void save(View view, File file) throws Exception {
        // createBitmap needs a positive width and height, so the decor view must already be laid
        // out by setup. The NATIVE graphics mode makes draw produce real pixels.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
