/*
 * Feeds the cooler screen in two steps. startScan reads the battery temperature at once, then runs
 * the inherited scan. Its callback onScanned sends either the running list or the installed list
 * to the view, chosen by the inherited appInfoList flag.
 */
package com.pelvivel.trgs;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the battery's temperature and the running apps (CPU mode) or the installed apps for the
 * cooler screen.
 */
public class CoolerPresenter extends ScanPresenter {
    private final ICoolerView view;

    public CoolerPresenter(ICoolerView view) {
        super(view.getActivity());
        this.view = view;
    }

    /**
     * Reports the same appInfoList flag that onScanned uses to choose between the two lists.
     */
    public boolean isCpuMode() {
        return appInfoList;
    }

    public void startScan() {
        // A null receiver only returns the last sticky battery broadcast and registers nothing. A
        // missing extra gives 0, so the screen shows 0.0, while a reading of 352 shows 35.2.
        Intent battery = activity.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (battery != null) {
            // EXTRA_TEMPERATURE is in tenths of a degree
            view.showTemperature(battery.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0) / 10.0);
        }
        scan();
    }

    @Override
    protected void onScanned(List<MemoryItem> running, ArrayList<AppInfo2> installed) {
        if (appInfoList) {
            view.showCpuItems(running);
        } else {
            view.showAppItems(installed);
        }
    }
}
