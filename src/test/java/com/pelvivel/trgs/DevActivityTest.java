/*
 * Drives DevActivity's debug list: each row click runs one action, and the checks look at its
 * effect on ConfigManager, RunTimeStore, CleanInfoStore and the EventBus. The class subscribes
 * itself to the default EventBus, so a Boolean posted by the first row lands in posted.
 */
package com.pelvivel.trgs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.ListView;

import com.pelvivel.cleaner.francis.cony.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DevActivityTest {
    /**
     * Set only by onDebugMode; it stays false until a Boolean event arrives after register.
     */
    private boolean posted;

    @Subscribe
    public void onDebugMode(Boolean debugMode) {
        posted = debugMode;
    }

    @Test
    public void rowsRunTheirActions() {
        DevActivity activity = Robolectric.buildActivity(DevActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.e5);
        CleanInfoStore store = activity.geekApp.getDataManager().getPreferences().getStore();
        // Registered after setup and before the first click, so only events caused by the clicks
        // reach posted.
        EventBus.getDefault().register(this);
        list.performItemClick(null, 0, 0); // empty channel field: nothing
        assertFalse(posted);
        ((EditText) activity.findViewById(R.id.d4)).setText("c1");
        list.performItemClick(null, 0, 0);
        assertEquals("c1", ConfigManager.getInstance().getChannel());
        assertTrue(posted && activity.geekApp.getDataManager().isDebugMode());

        list.performItemClick(null, 1, 1);
        // Row 1 is expected to set the run time to 12 hours: 12 × 3,600,000 ms = 43,200,000.
        assertEquals(12 * 3600000L, RunTimeStore.get());
        store.putLong("auto_clean_show_time", 5000000);
        // With the stored value at 5,000,000, a click on row 2 must leave 1,400,000.
        list.performItemClick(null, 2, 2);
        assertEquals(1400000, store.getLong("auto_clean_show_time"));
        // Row 3 is a text row describing the app_install config, and the whole string must match,
        // including the trailing space.
        assertEquals("app_install proTime:0 limit:3 switch:true interval:60 frozen:0 action:show ads:install_card ",
                list.getAdapter().getItem(3));
    }

    @Test
    public void pageStarts() {
        assertFalse(Robolectric.buildActivity(GeekS1aActivity.class).setup().get().isFinishing());
    }
}
