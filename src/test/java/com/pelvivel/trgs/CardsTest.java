/*
 * Robolectric checks of the pop-up surfaces: the install card that GeekReceiver starts, the
 * floating window, the swipe tool list and BaseCardView's delayed messages. Each test drives the
 * paused main looper by hand through idle. Posted work runs only when the test moves the fake
 * clock forward, so a test that skips idle sees nothing happen.
 */
package com.pelvivel.trgs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Looper;
import android.os.Message;
import android.widget.TextView;

import com.pelvivel.cleaner.francis.cony.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CardsTest {
    /**
     * The Robolectric application is cast to GeekApplication, so the manifest must name that
     * class. The first test also sends its closing message through this same instance.
     */
    private final GeekApplication app = (GeekApplication) RuntimeEnvironment.getApplication();

    /**
     * Runs every main-looper task that falls due within ms of fake time; idle(0) runs only what is
     * already due.
     */
    private void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void installedPackageOpensItsCard() throws Exception {
        PackageInfo pkg = new PackageInfo();
        pkg.packageName = "com.example.x";
        shadowOf(app.getPackageManager()).installPackage(pkg);
        // A 1000-byte file in the cache directory becomes the package's sourceDir, so the receiver
        // finds a real file at that path.
        pkg.applicationInfo.sourceDir = Files.write(new File(app.getCacheDir(), "x.apk").toPath(), new byte[1000]).toString();
        new GeekReceiver().onReceive(app, new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.x")));
        idle(0);
        // The intent the receiver started is replayed into a real activity, so the card sees
        // exactly the extras the receiver set.
        Activity card = Robolectric.buildActivity(GeekSmartMonitorActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        assertEquals("com.example.x", ((TextView) card.findViewById(R.id.f0)).getText().toString());
        assertEquals(card.getString(R.string.fv), ((TextView) card.findViewById(R.id.b0)).getText().toString());
        // A message whose what is R.id.hi, sent through the application, is expected to close the
        // card; idle(0) delivers it before the check.
        app.sendMessage(Message.obtain(null, R.id.hi));
        idle(0);
        assertTrue(card.isFinishing());
    }

    @Test
    public void floatingWindowGoesAfterItsAnimation() {
        ShadowWindowManagerImpl windowManager = Shadow.extract(app.getSystemService(android.content.Context.WINDOW_SERVICE));
        new FloatingWindow(app).show();
        assertEquals(1, windowManager.getViews().size());
        idle(2000);
        assertEquals(0, windowManager.getViews().size());
    }

    @Test
    public void swipeToolsPairTitlesWithActions() {
        ActionRecord record = new SwipeToolList(app).items.get(1);
        assertEquals("cool CPU cooler", record.action + " " + record.title);
    }

    @Test
    public void cardTakesOneDelayedMessagePerId() {
        final List<Integer> received = new ArrayList<>();
        // The anonymous subclass only records msg.what, so received shows exactly which delayed
        // messages BaseCardView delivered.
        BaseCardView<CardModel> card = new BaseCardView<CardModel>(app) {
            @Override
            public void onMessage(Message msg) {
                received.add(msg.what);
            }
        };
        assertSame(CardModel.getInstance(), card.model);
        card.sendMessageDelayed(7, 100);
        // A second send with the same id 7, made before the first falls due, must still leave a
        // single delivery, so received is [7] after 100 ms.
        card.sendMessageDelayed(7, 100);
        idle(100);
        assertEquals(Arrays.asList(7), received);
    }
}
