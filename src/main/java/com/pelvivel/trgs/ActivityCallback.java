/*
 * Calls the main presenter makes into the home screen: memory and scan progress, loaded lists,
 * interstitial requests and access to the hosting activity.
 */
package com.pelvivel.trgs;

import android.app.Activity;

import java.util.List;

/**
 * The home screen's answers to MainPresenter.
 */
public interface ActivityCallback {
    void onMemoryUpdate(double usage, double total);

    void onScanProgress(double process, double total);

    void onItemsLoaded(int requestCode, List models);

    void setAppInfoList(boolean appInfoList);

    void showInterstitial();

    Activity getActivity();
}
