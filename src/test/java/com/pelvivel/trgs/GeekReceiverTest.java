/*
 * Feeds intents to GeekReceiver and checks what it leaves behind. For an installed package that
 * means the event module's pending app info and one started card; for screen off and on it means
 * the screen state and the heartbeat log. receive builds the intent, calls onReceive directly and
 * runs the main looper until idle, so any work the receiver posts is done before the asserts.
 */
package com.pelvivel.trgs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class GeekReceiverTest {
    private final GeekApplication app = (GeekApplication) RuntimeEnvironment.getApplication();

    /**
     * A null pkg sends the intent with no data URI; the screen on and off intents here carry none.
     */
    private void receive(String action, String pkg) {
        Intent intent = new Intent(action);
        if (pkg != null) {
            intent.setData(Uri.parse("package:" + pkg));
        }
        new GeekReceiver().onReceive(app, intent);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void installedPackageBecomesThePendingAppInfo() throws Exception {
        // A 1234-byte file becomes the package's sourceDir, so getSize must read 1234.
        File apk = new File(app.getCacheDir(), "x.apk");
        FileOutputStream out = new FileOutputStream(apk);
        out.write(new byte[1234]);
        out.close();
        PackageInfo pkg = new PackageInfo();
        pkg.packageName = "com.example.x";
        pkg.applicationInfo = new ApplicationInfo();
        pkg.applicationInfo.packageName = pkg.packageName;
        pkg.applicationInfo.sourceDir = apk.getPath();
        pkg.applicationInfo.nonLocalizedLabel = "Example";
        shadowOf(app.getPackageManager()).installPackage(pkg);

        // A broadcast naming the application's own package leaves nothing pending.
        receive(Intent.ACTION_PACKAGE_ADDED, app.getPackageName());
        assertNull(app.getEventModule().getPendingAppInfo());

        // sent as Android sends it: the receiver that the application registered takes it, once
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.x")));
        shadowOf(Looper.getMainLooper()).idle();
        // The name comes from nonLocalizedLabel and the size from the length of the file at
        // sourceDir.
        OuterAdInfo info = app.getEventModule().getPendingAppInfo();
        assertEquals("com.example.x", info.getPackageName());
        assertEquals("Example", info.getName());
        assertEquals(1234, info.getSize());
        Intent card = shadowOf(app).getNextStartedActivity();
        assertEquals(GeekSmartMonitorActivity.class.getName(), card.getComponent().getClassName());
        // The card's entrance_type extra carries the APP_INSTALL key.
        assertEquals(AdConfig.APP_INSTALL.getKey(), card.getStringExtra("entrance_type"));
        // A second started activity would mean more than one receiver handled the broadcast.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    @Config(instrumentedPackages = "com.pelvivel.trgs") // the app's clock is Robolectric's
    public void screenOffRecordsStateAndSendsOneHeartbeat() {
        // Log entries from start-up are cleared, so only the receiver's event lines are counted.
        ShadowLog.clear();
        receive(Intent.ACTION_SCREEN_OFF, null);
        assertFalse(ScreenStateManager.getInstance().isScreenOn());
        // the application has just reported itself active: no heartbeat yet
        assertTrue(ShadowLog.getLogsForTag("event").isEmpty());

        receive(Intent.ACTION_SCREEN_ON, null);
        assertTrue(ScreenStateManager.getInstance().isScreenOn());

        // Two hours and one second of fake time pass; after that, a screen-off is expected to send
        // a heartbeat.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofHours(2).plusSeconds(1));
        receive(Intent.ACTION_SCREEN_OFF, null);
        // Only one heartbeat line is logged: the second screen-off, straight after the first, adds
        // none.
        receive(Intent.ACTION_SCREEN_OFF, null);
        assertEquals(1, ShadowLog.getLogsForTag("event").size());
        assertEquals("heart/data/active_check", ShadowLog.getLogsForTag("event").get(0).msg);
    }
}
