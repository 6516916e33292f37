/*
 * Checks GeekApplication's start-up and message routing. After onCreate the application is
 * initialized, looks up its modules in a registry keyed by string name, and has scheduled one
 * periodic job. Messages sent through the application pass through the main looper to services and
 * plain listeners, services first, and only ids that are resource ids get through. The last test
 * reads and writes the debug flag, the channel, the run time and CleanInfoStore values through
 * their accessors.
 */
package com.pelvivel.trgs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.os.Looper;
import android.os.Message;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GeekApplicationTest {
    /**
     * Robolectric builds a fresh application for each test, so listeners and stored values added
     * in one test don't carry into the next.
     */
    private final GeekApplication app = (GeekApplication) RuntimeEnvironment.getApplication();

    @Test
    public void startsAndRegistersItsServicesByName() {
        assertTrue(app.isInitialized());
        assertTrue(app.getService("ad_module") instanceof AdModule);
        assertTrue(app.getService("logger_module") instanceof LoggerModule);
        // The name ads_module maps to DeviceModule, not to AdModule; lookups match the exact
        // string.
        assertTrue(app.getService("ads_module") instanceof DeviceModule);
        assertTrue(app.getService("GeekMssiService") instanceof GeekMssiService);
        assertEquals(app.getAdModule(), app.getService("ad_module"));

        JobScheduler scheduler = (JobScheduler) app.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        // Only the release-memory job is pending, so any other job scheduled at start-up would
        // change this count.
        assertEquals(1, scheduler.getAllPendingJobs().size());
        JobInfo job = scheduler.getPendingJob(GeekApplication.RELEASE_MEMORY_JOB);
        assertEquals(GeekJobService.class.getName(), job.getService().getClassName());
        assertTrue(job.isPeriodic());
    }

    @Test
    public void messagesReachServicesFirstAndReleaseMemoryDoesItsWork() {
        final List<String> order = new ArrayList<>();
        // A plain MessageListener and a BaseService subclass are both registered, so order shows
        // which kind receives each message first.
        app.addMessageListener(new MessageListener() {
            @Override
            public void handleMessage(Message msg) {
                order.add("listener:" + msg.what);
            }
        });
        app.addMessageListener(new BaseService("probe") {
            @Override
            public void handleMessage(Message msg) {
                order.add("service:" + msg.what);
            }
        });
        // A cache entry that the release-memory message is expected to clear.
        app.getCacheManager().put("k", "v");

        app.sendEmptyMessage(AdMessages.Codes.msg_low_version_create_shortcut);
        app.sendEmptyMessage(MessageRes.id.msg_release_memory);
        app.sendEmptyMessage(12345); // not a resource id: dropped
        shadowOf(Looper.getMainLooper()).idle();

        int what = AdMessages.Codes.msg_low_version_create_shortcut;
        // retainAll keeps only these five possible entries, so listeners the application adds
        // itself can't disturb the check. The expected list holds just the shortcut message,
        // service before listener: neither the release-memory message nor 12345 reaches either
        // probe.
        order.retainAll(java.util.Arrays.asList("service:" + what, "listener:" + what,
                "service:" + MessageRes.id.msg_release_memory, "listener:" + MessageRes.id.msg_release_memory, "listener:12345"));
        assertEquals(java.util.Arrays.asList("service:" + what, "listener:" + what), order);
        // The release-memory work has emptied the cache manager.
        assertNull(app.getCacheManager().get("k"));
    }

    @Test
    public void storesKeepDebugModeChannelAndFlags() {
        DataManager data = app.getDataManager();
        // Debug mode starts off in a fresh application.
        assertFalse(data.isDebugMode());
        data.getDebugModePref().set(true);
        assertTrue(data.isDebugMode());

        // With no channel stored, the application reports default.
        assertEquals("default", app.getAppChannel());
        ConfigManager.getInstance().setChannel("c7");
        assertEquals("c7", app.getAppChannel());

        // RunTimeStore starts at 0 here, so adding 1000 reads back as 1000.
        RunTimeStore.set(RunTimeStore.get() + 1000);
        assertEquals(1000, RunTimeStore.get());
        CleanInfoStore.getInstance().putInt("SPmemoryRatio", 42);
        assertEquals(42, CleanInfoStore.getInstance().getInt("SPmemoryRatio", 0));
    }
}
