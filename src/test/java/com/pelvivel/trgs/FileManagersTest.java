/*
 * Tests the audio, video and picture manager screens against files written to Robolectric's
 * external storage. setUp makes AsyncTask run inline and seeds Music with two mp3 files and one
 * txt file, so the audio list must hold exactly the two mp3s. Each test clicks check boxes and the
 * delete view, and confirms the dialog where one appears. It then advances the main looper by a
 * second through idle, so the list reloads before the counts are read.
 */
package com.pelvivel.trgs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.pelvivel.cleaner.francis.cony.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class FileManagersTest {
    /**
     * The two seeded mp3 files; the tests check whether each still exists after a delete.
     */
    private File a, b;

    @Before
    public void setUp() throws Exception {
        // Runs every AsyncTask on the calling thread, so scans and deletes finish within the
        // looper step that idle takes.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        File dir = new File(Environment.getExternalStorageDirectory(), "Music");
        dir.mkdirs();
        a = write(new File(dir, "a.mp3"));
        b = write(new File(dir, "b.mp3"));
        // A non-audio file that the audio list must skip: three files on disk, two rows expected.
        write(new File(dir, "notes.txt"));
    }

    private static File write(File f) throws Exception {
        // Opening and closing a FileOutputStream creates an empty file; the contents play no part
        // in these checks.
        new FileOutputStream(f).close();
        return f;
    }

    /**
     * Steps the main looper one second of fake time, then looks the list up again in the activity.
     */
    private static RecyclerView idle(Activity activity) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return activity.findViewById(R.id.h3);
    }

    private static void confirm() {
        // Presses confirm on the most recent dialog, so it must come after the click that opens
        // one.
        ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
    }

    @Test
    public void audioScreenListsChecksDeletesAndOpens() {
        AudioManagerActivity activity = Robolectric.buildActivity(AudioManagerActivity.class).setup().get();
        RecyclerView list = idle(activity);
        assertEquals(2, list.getAdapter().getItemCount());
        View delete = activity.findViewById(R.id.cs);
        assertEquals(View.GONE, delete.getVisibility());

        // Checking the first row makes the delete view visible; it starts out GONE.
        list.getChildAt(0).findViewById(R.id.fm).performClick();
        assertEquals(View.VISIBLE, delete.getVisibility());
        delete.performClick();
        confirm();
        list = idle(activity);
        assertEquals(1, list.getAdapter().getItemCount());
        // Exactly one of the two files is gone. Which one depends on the row order, so the check
        // uses an exclusive-or.
        assertTrue(a.exists() != b.exists());

        View check = list.getChildAt(0).findViewById(R.id.fm);
        // The two clicks check and then uncheck the remaining row; with nothing checked, the
        // delete view hides again.
        check.performClick();
        check.performClick();
        assertEquals(View.GONE, delete.getVisibility());

        // Clicking the row body rather than its check box opens the file with an ACTION_VIEW
        // intent of type audio/mpeg.
        list.getChildAt(0).performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("audio/mpeg", open.getType());
    }

    @Test
    public void audioDeleteWithNothingCheckedDeletesNothing() {
        AudioManagerActivity activity = Robolectric.buildActivity(AudioManagerActivity.class).setup().get();
        idle(activity);
        // Delete with nothing checked still shows the dialog, and confirming it must delete
        // nothing.
        activity.findViewById(R.id.cs).performClick();
        confirm();
        assertEquals(2, idle(activity).getAdapter().getItemCount());
        assertTrue(a.exists() && b.exists());
    }

    @Test
    public void videoScreenSelectsAllAndDeletes() throws Exception {
        // This file is written at the storage root, outside Music, yet the video list finds it,
        // while the mp3s in Music are not listed.
        File v = write(new File(Environment.getExternalStorageDirectory(), "v.mp4"));
        GeekVideoManagerActivity activity = Robolectric.buildActivity(GeekVideoManagerActivity.class).setup().get();
        RecyclerView list = idle(activity);
        assertEquals(3, list.getAdapter().getItemCount()); // header, v.mp4, footer
        // The ku view on the header row is expected to check every video.
        list.getChildAt(0).findViewById(R.id.ku).performClick();
        idle(activity);
        View delete = activity.findViewById(R.id.cs);
        assertEquals(View.VISIBLE, delete.getVisibility());
        // No confirm step here: the video delete is expected to remove the file at once.
        delete.performClick();
        assertFalse(v.exists());
        assertTrue(a.exists());
        // With v.mp4 gone, only the header and the footer remain: 2 items.
        assertEquals(2, idle(activity).getAdapter().getItemCount());
    }

    @Test
    public void pictureCheckedWithTheHeaderScrolledAwayShowsDeleteAndIsDeleted() throws Exception {
        File dir = new File(Environment.getExternalStorageDirectory(), "DCIM");
        dir.mkdirs();
        // Fifteen pictures fill more than a screen, so scrolling to position 15 pushes the header
        // at position 0 out of the list.
        for (int i = 0; i < 15; i++) {
            write(new File(dir, "p" + i + ".jpg"));
        }
        PictureManagerActivity activity = Robolectric.buildActivity(PictureManagerActivity.class).setup().get();
        RecyclerView list = idle(activity);
        list.scrollToPosition(15);
        idle(activity);
        assertNull(list.findViewHolderForAdapterPosition(0));
        View row = list.findViewHolderForAdapterPosition(15).itemView;
        // The text read from the row is taken as the file's name inside DCIM.
        File picture = new File(dir, ((TextView) row.findViewById(R.id.o_)).getText().toString());
        row.findViewById(R.id.fm).performClick();
        idle(activity);
        View delete = activity.findViewById(R.id.cs);
        assertEquals(View.VISIBLE, delete.getVisibility());
        delete.performClick();
        assertFalse(picture.exists());
        // After one picture is removed, the adapter holds 16 items.
        assertEquals(16, list.getAdapter().getItemCount());
        activity.findViewById(R.id.ku).performClick(); // select all on the header that stays on screen
        idle(activity);
        delete.performClick();
        // After select-all and delete, DCIM holds no files at all.
        assertEquals(0, dir.list().length);
    }
}
