/*
 * Subclasses call scan, which reads either the running or the installed apps on a background
 * thread. The result comes back through onScanned, and the same items are kept for stopChecked.
 * The mode comes from the intent extra and is read once, in the constructor, so it stays fixed for
 * the presenter's lifetime.
 */
package com.pelvivel.trgs;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.List;

/**
 * A presenter whose screen lists the running apps or, when its "isAppInfoList" extra is false,
 * the installed apps, and stops the apps checked in that list.
 */
abstract class ScanPresenter extends Presenter {
    protected final Activity activity;
    protected final boolean appInfoList;
    /** The rows last scanned; the screen's list holds the same items, so their checks are the user's. */
    private List<? extends MemoryItem> items = new ArrayList<>();

    ScanPresenter(Activity activity) {
        this.activity = activity;
        // When the extra is missing, the default of false selects the installed-apps mode.
        this.appInfoList = activity.getIntent().getBooleanExtra("isAppInfoList", false);
    }

    /**
     * Reads the list off the main thread, then hands it to onScanned on the main thread unless the
     * screen is closing.
     */
    protected void scan() {
        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                // Only the list for the current mode is read; the other stays null.
                final List<MemoryItem> running = appInfoList ? MemoryItem.running(activity) : null;
                final ArrayList<AppInfo2> installed = appInfoList ? null : AppInfo2.installed(activity);
                ThreadUtil.runDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!activity.isFinishing()) {
                            // Assigned on the main thread, before onScanned runs, so stopChecked
                            // sees the same objects that the screen's rows check.
                            items = appInfoList ? running : installed;
                            onScanned(running, installed);
                        }
                    }
                }, 0);
            }
        });
    }

    /** Stops the background processes of each checked app; an unchecked app is left alone. */
    public void stopChecked() {
        ActivityManager manager = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
        // Before the first scan returns, items is empty and nothing is stopped.
        for (MemoryItem item : items) {
            if (item.isChecked()) {
                // The system allows this only with the KILL_BACKGROUND_PROCESSES permission. It
                // stops background processes, not apps in the foreground.
                manager.killBackgroundProcesses(item.getPackageName());
            }
        }
    }

    /** One of the two lists is null: the one the mode does not show. */
    protected abstract void onScanned(List<MemoryItem> running, ArrayList<AppInfo2> installed);
}
