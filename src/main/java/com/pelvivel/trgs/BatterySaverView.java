/*
 * Implemented by the screen: BatterySaverPresenter calls the level and list methods, and
 * CoolerAppAdapter calls updateOptimizeButton when its context implements this.
 */
package com.pelvivel.trgs;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The battery saver screen as its presenter and list see it.
 */
public interface BatterySaverView {
    /** The battery level in percent. */
    void onBatteryLevelChanged(int level);

    void showJunkList(List<MemoryItem> list);

    void showAppList(ArrayList<AppInfo2> list);

    void updateOptimizeButton(CoolerState coolerState);

    Activity getActivity();
}
