package com.pelvivel.trgs;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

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
        Intent battery = activity.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        final int level = battery == null ? 0
                : battery.getIntExtra(BatteryManager.EXTRA_LEVEL, 0) * 100 / battery.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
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
