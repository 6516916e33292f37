/*
 * Implemented by the screen: BoosterPresenter fills the text, animation and lists, and
 * CoolerAppAdapter sets the selected size and visibility when its context implements this.
 */
package com.pelvivel.trgs;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The memory boost screen as its presenter and list see it. Sizes are in MB.
 */
public interface BoosterView {
    void showMemoryResult(List<MemoryItem> memoryList, double totalSize);

    void showInstallResult(ArrayList<AppInfo2> appInfoList, double totalSize);

    void setMemoryRotiaText(String text);

    void startRotiaAnimation();

    void setSelectMemorySize(String formatSize);

    void updateBoosterVisibility(CoolerState state);

    Activity getActivity();
}
