/*
 * Answers the home screen by querying system services and reporting through ActivityCallback: RAM
 * used against total, external storage used against total, the installed applications, and whether
 * other processes are visible. It also counts feature clicks in CleanInfoStore and asks for an
 * interstitial on every third one.
 */
package com.pelvivel.trgs;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.StatFs;

/**
 * Reads the home screen's figures from the device: memory in use, storage in use and the installed
 * apps, and records the features opened.
 */
public class MainPresenter extends Presenter {
    public static final int REQUEST_APPS = 1;
    /** Every this many features opened, the home screen shows its interstitial. */
    static final int CLICKS_PER_INTERSTITIAL = 3;
    private final ActivityCallback callback;
    private final ActivityManager activityManager;

    public MainPresenter(ActivityCallback callback) {
        this.callback = callback;
        // Read once in the constructor, so the callback's activity must exist when the presenter
        // is created.
        activityManager = (ActivityManager) callback.getActivity().getSystemService(Context.ACTIVITY_SERVICE);
    }

    /**
     * Where other apps' processes can't be seen, the screens list the installed apps instead.
     */
    public void initialize() {
        int others = 0;
        // getRunningAppProcesses can return null; the count then stays 0.
        if (activityManager.getRunningAppProcesses() != null) {
            for (ActivityManager.RunningAppProcessInfo process : activityManager.getRunningAppProcesses()) {
                // A prefix match also skips this app's own extra processes, whose names start with
                // its package name.
                if (!process.processName.startsWith(callback.getActivity().getPackageName())) {
                    others++;
                }
            }
        }
        // Passes true when at least one process of another app was seen.
        callback.setAppInfoList(others > 0);
    }

    public void refreshMemory() {
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(info);
        // Used is total minus available: 4,000 MB total with 1,500 MB available reports 2,500 MB
        // in use.
        callback.onMemoryUpdate(info.totalMem - info.availMem, info.totalMem);
    }

    public void refreshStorage() {
        StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
        long total = stat.getTotalBytes();
        // The same subtraction for external storage, in bytes.
        callback.onScanProgress(total - stat.getAvailableBytes(), total);
    }

    public void refreshAppList() {
        callback.onItemsLoaded(REQUEST_APPS, callback.getActivity().getPackageManager()
                .getInstalledApplications(PackageManager.GET_META_DATA));
    }

    /**
     * Records a use of the feature (ToolUsage); every third one shows the interstitial.
     */
    public void recordClick(int feature) {
        ToolUsage.record(feature);
        CleanInfoStore store = CleanInfoStore.getInstance();
        // Example: counts 3, 6 and 9 trigger the interstitial, while 1, 2 and 4 do not.
        int clicks = store.getInt("click_count", 0) + 1;
        store.putInt("click_count", clicks);
        if (clicks % CLICKS_PER_INTERSTITIAL == 0) {
            callback.showInterstitial();
        }
    }
}
