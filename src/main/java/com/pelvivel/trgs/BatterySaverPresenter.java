/*
 * Drives the battery saver screen from ScanPresenter's scan. The level is read once from the stats
 * module when the presenter is built. Scan results go to one of the two view lists, chosen by the
 * inherited appInfoList flag.
 */
package com.pelvivel.trgs;

import java.util.ArrayList;
import java.util.List;

/**
 * Gives the battery saver screen the battery level once it is shown, then the running apps
 * ("isAppInfoList") or the installed apps.
 */
public class BatterySaverPresenter extends ScanPresenter {
    private final BatterySaverView view;

    public BatterySaverPresenter(final BatterySaverView view) {
        super(view.getActivity());
        this.view = view;
        // Captured here, so the view sees the level at construction time, not later changes.
        final int level = ((GeekApplication) activity.getApplication()).getStatsModule().getBatteryLevel();
        ThreadUtil.runDelayed(new Runnable() {
            @Override
            public void run() {
                view.onBatteryLevelChanged(level);
            }
        }, 0);
    }

    public boolean isAppInfoList() {
        return appInfoList;
    }

    public void startScan() {
        scan();
    }

    @Override
    protected void onScanned(List<MemoryItem> running, ArrayList<AppInfo2> installed) {
        if (appInfoList) {
            view.showJunkList(running);
        } else {
            view.showAppList(installed);
        }
    }
}
