/*
 * Checks that CompatHelper's result copies the overlay permission that CompatSource reads, while
 * ShadowSettings is flipped between false and true. A new CompatHelper is built after each flip,
 * so each result reflects the setting at that point.
 */
package com.pelvivel.trgs;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSettings;

@RunWith(RobolectricTestRunner.class)
public class CompatHelperTest {

    @Test
    public void resultComesFromTheOverlaySettingOnMarshmallowAndLater() {
        Context context = RuntimeEnvironment.getApplication();
        CompatSource source = new CompatSource(context);
        ShadowSettings.setCanDrawOverlays(false);
        assertFalse(new CompatHelper(source).getResult().canDrawOverlays);
        ShadowSettings.setCanDrawOverlays(true);
        assertTrue(new CompatHelper(source).getResult().canDrawOverlays);
    }
}
