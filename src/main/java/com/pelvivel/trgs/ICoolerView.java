/*
 * CoolerPresenter calls showTemperature first. Once scanning finishes, it calls either
 * showCpuItems or showAppItems, depending on its mode.
 */
package com.pelvivel.trgs;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The CPU cooler screen as its presenter and list see it.
 */
public interface ICoolerView {
    void showCpuItems(List<MemoryItem> items);

    void showAppItems(ArrayList<AppInfo2> items);

    void updateCoolerState(CoolerState coolerState);

    /** In degrees Celsius. */
    void showTemperature(double temperature);

    Activity getActivity();
}
