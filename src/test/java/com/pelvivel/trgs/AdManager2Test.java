/*
 * Runs the app's ad layer under Robolectric and checks that, with no ads loaded, it still answers
 * through application messages. It sends a ready message, scheduled messages that fire on time or
 * not at all after a cancel, and one message per preload. Lookups return null, and AdConfig keys
 * round-trip.
 */
package com.pelvivel.trgs;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.pelvivel.cleaner.francis.cony.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdManager2Test {
    private final List<Integer> whats = new ArrayList<>();
    private final List<Object> objs = new ArrayList<>();

    @Test
    public void adLayerAnswersTheScreensThatItHasNoAds() {
        GeekApplication app = (GeekApplication) RuntimeEnvironment.getApplication();
        AdManager2 manager = app.getAdManager();
        assertTrue(manager.isReady());
        // Records each message's what and obj; the main looper is idled before each check so that
        // posted messages arrive.
        app.addMessageListener(msg -> {
            whats.add(msg.what);
            objs.add(msg.obj);
        });
        shadowOf(getMainLooper()).idle();
        // Ready; the splash placement is enabled and has no ad yet.
        assertEquals(Arrays.asList(R.id.i3), whats);
        assertTrue(manager.getConfig().isEnabled(AdPlacement.SPLASH));
        assertFalse(manager.getConfig().get(AdPlacement.SPLASH).isAvailable());

        whats.clear();
        AdManager2.schedule(R.id.j7, 10000L);
        // After 9999 ms the 10000 ms message is still pending; one more millisecond delivers it,
        // so the delay is exact.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(9999));
        assertTrue(whats.isEmpty());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(Arrays.asList(R.id.j7), whats);
        AdManager2.schedule(R.id.j7, 10000L);
        // A cancel before the delay removes the pending message, so a full 10000 ms later the
        // count is still one.
        AdManager2.cancel(R.id.j7);
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(10000));
        assertEquals(1, whats.size());

        whats.clear();
        objs.clear();
        manager.getAdHelper().preload(AdConfig.HOME_CPU_INTERSTITIAL);
        manager.getAdHelper().preload(AdConfig.HOME_CPU_COMPLETED);
        shadowOf(getMainLooper()).idle();
        // Each preload gives one message, in call order, carrying its AdConfig as obj.
        assertEquals(Arrays.asList(R.id.hv, R.id.hv), whats);
        assertEquals(Arrays.<Object>asList(AdConfig.HOME_CPU_INTERSTITIAL, AdConfig.HOME_CPU_COMPLETED), objs);
        assertNull(manager.getAdHelper().getAd(AdConfig.HOME_CPU_INTERSTITIAL));
        assertNull(manager.getAdHelper().getAdView(AdConfig.HOME_CPU_COMPLETED));
        assertNull(app.getAdModule().getViewProvider().getView(AdConfig.CHARGING));

        // find must return the same constant for every key and null for an unknown key.
        for (AdConfig config : AdConfig.values()) {
            assertSame(config, AdConfig.find(config.getKey()));
        }
        assertNull(AdConfig.find("none"));
    }
}
