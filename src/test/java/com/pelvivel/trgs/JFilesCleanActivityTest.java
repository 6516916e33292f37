/*
 * Tests the junk-file clean screen using files written to external storage. A scan groups the
 * files and sums their sizes, the checked groups decide what Optimize deletes, and the result view
 * shows the cleaned bytes plus video, audio and picture totals. The scan runs on real threads, so
 * waitFor alternates a 10 ms sleep with 100 ms of looper time, for up to 300 rounds, until its
 * condition holds. A junkFilesResult extra of true skips the scan and opens the result straight
 * away.
 */
package com.pelvivel.trgs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.text.format.Formatter;
import android.view.View;

import com.pelvivel.cleaner.francis.cony.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class JFilesCleanActivityTest {
    private JFilesCleanActivity activity;

    /**
     * Creates the parent folders first; size zero bytes give each file an exact length for the
     * size checks.
     */
    private File write(String path, int size) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), path);
        file.getParentFile().mkdirs();
        FileOutputStream out = new FileOutputStream(file);
        out.write(new byte[size]);
        out.close();
        return file;
    }

    private void start(boolean result) throws Exception {
        activity = Robolectric.buildActivity(JFilesCleanActivity.class, new Intent().putExtra("junkFilesResult", result)).setup().get();
        // Either the selection bar or the result top becomes visible once the scan has finished or
        // been skipped.
        waitFor(() -> activity.llSelected.getVisibility() == View.VISIBLE || activity.llJunkCleanTop.getVisibility() == View.VISIBLE);
    }

    private void waitFor(Callable<Boolean> done) throws Exception {
        // At most about 3 s of real time and 30 s of looper time; the final assert fails if the
        // condition never held.
        for (int i = 0; i < 300 && !done.call(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue(done.call());
    }

    /**
     * Uses the same formatter as the activity, so the expected texts match whatever units it
     * picks.
     */
    private String size(long bytes) {
        return Formatter.formatFileSize(activity, bytes);
    }

    private View groupRow(int group) {
        // Asks the adapter for a new row view of the group rather than taking a child of the list,
        // so the row exists even when nothing is laid out.
        return activity.mListView.getExpandableListAdapter().getGroupView(group, false, null, activity.mListView);
    }

    @Test
    public void scansGroupsAndOptimizeDeletesTheSelectedFiles() throws Exception {
        File cache = write("Android/data/a/cache/c.bin", 2000);
        File log = write("logs/x.log", 3000);
        File apk = write("d/app.apk", 5000);
        File photo = write("d/photo.jpg", 7000);
        write("d/clip.mp4", 11000);
        write("d/song.mp3", 13000);
        start(false);
        // The scan total is 10000: cache 2000, log 3000 and apk 5000. The photo, clip and song
        // count as media, not junk.
        assertEquals(size(10000), activity.mScanFilesSize.getText().toString());
        // Group 2 holds the apk, 5000 bytes.
        assertEquals(size(5000), ((JunkGroup) activity.mListView.getExpandableListAdapter().getGroup(2)).getSize());
        groupRow(2).performClick();
        assertTrue(activity.mListView.isGroupExpanded(2));
        // Groups start checked, and this click unchecks group 2, so the selection drops from 10000
        // to the 2000 + 3000 of cache and log.
        groupRow(2).findViewById(R.id.junk_check).performClick();
        assertEquals(size(5000), activity.tvSelectedSize.getText().toString());
        activity.tvOptimize.performClick();
        // Optimize works in the background, so the check waits until the log file is gone and the
        // result view shows.
        waitFor(() -> !log.exists() && activity.llJunkCleanTop.getVisibility() == View.VISIBLE);
        // Cache and log are deleted while apk and photo stay, which matches Cleaned 5000 = 2000 +
        // 3000.
        assertFalse(cache.exists());
        assertTrue(apk.exists() && photo.exists());
        assertEquals("Cleaned " + size(5000), activity.tvCleaned.getText().toString());
        // The media sizes come from the same scan: clip 11000, song 13000, photo 7000.
        assertEquals(size(11000), activity.tvVideoSize.getText().toString());
        assertEquals(size(13000), activity.tvAudioSize.getText().toString());
        assertEquals(size(7000), activity.tvPictureSize.getText().toString());
    }

    @Test
    public void nothingSelectedHidesOptimize() throws Exception {
        // A single 100-byte .tmp file gives group 1 the only selection; unchecking it leaves
        // nothing selected, and Optimize hides.
        write("t.tmp", 100);
        start(false);
        assertEquals(View.VISIBLE, activity.tvOptimize.getVisibility());
        groupRow(1).findViewById(R.id.junk_check).performClick();
        assertEquals(View.GONE, activity.tvOptimize.getVisibility());
    }

    @Test
    public void resultExtraGoesStraightToTheResultAndBoostOpensTheBooster() throws Exception {
        // These stored values must be forwarded by the boost click as the isAppInfoList and
        // memoryRatio extras.
        CleanInfoStore.getInstance().putBoolean("SPisAppInfoList", true);
        CleanInfoStore.getInstance().putInt("SPmemoryRatio", 42);
        start(true);
        // No scan ran, so the list has no adapter and the media sizes read 0.
        assertNull(activity.mListView.getExpandableListAdapter());
        assertEquals(size(0), activity.tvVideoSize.getText().toString());
        assertEquals(View.VISIBLE, activity.llSmartClean.getVisibility());
        activity.findViewById(R.id.nw).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(GeekMMBoostActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("isAppInfoList", false));
        assertEquals(42, next.getIntExtra("memoryRatio", 0));
    }
}
