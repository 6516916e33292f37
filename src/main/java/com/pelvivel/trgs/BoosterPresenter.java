/*
 * Loads in a fixed order: it shows the memory percentage, starts its animation, then starts the
 * inherited scan, whose results come back through onScanned. There the flag picks both which list
 * is summed and which view method receives it.
 */
package com.pelvivel.trgs;

import android.app.ActivityManager;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Gives the memory boost screen the share of memory in use ("memoryRatio", else from the
 * ActivityManager's figures), then the running apps ("isAppInfoList") or the installed apps with
 * their total size.
 */
public class BoosterPresenter extends ScanPresenter {
    private final BoosterView view;

    public BoosterPresenter(BoosterView view) {
        super(view.getActivity());
        this.view = view;
    }

    public boolean isAppInfoList() {
        return appInfoList;
    }

    public void loadData() {
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        ((ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryInfo(memory);
        // The fallback is always computed; example: 4000 MB total with 1000 MB free gives 75.
        int ratio = activity.getIntent().getIntExtra("memoryRatio", (int) (100.0 * (memory.totalMem - memory.availMem) / memory.totalMem));
        view.setMemoryRotiaText(ratio + "%");
        view.startRotiaAnimation();
        scan();
    }

    @Override
    protected void onScanned(List<MemoryItem> running, ArrayList<AppInfo2> installed) {
        // Stays 0 for an empty list.
        double totalSize = 0;
        // AppInfo2 rows are MemoryItems too, so one loop sums either list.
        for (MemoryItem item : appInfoList ? running : installed) {
            totalSize += item.getSize();
        }
        if (appInfoList) {
            view.showMemoryResult(running, totalSize);
        } else {
            view.showInstallResult(installed, totalSize);
        }
    }
}
