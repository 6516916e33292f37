/*
 * Lets the presenter and adapter drive the junk screen without knowing its class: list setup, scan
 * progress, group and total sizes, selected size and refreshes, plus the activity for context.
 */
package com.pelvivel.trgs;

import android.app.Activity;

import java.util.ArrayList;

/**
 * The junk clean screen, as its presenter and list adapter see it. Types are group indexes.
 */
public interface JunkFilesView {
    void onRefresh();

    Activity getActivity();

    void showList(ArrayList<JunkGroup> groups);

    /** isExpanded is the group's current state; the group changes to the other one. */
    void setGroupExpanded(boolean isExpanded, int position);

    void refreshAdapter();

    /** The scan of group type is done. Group 0 comes last. */
    void updateSelection(int type);

    void showTotalSize(String size);

    void showScanning(ScanInfo scanInfo);

    void updateScanning(ScanInfo scanInfo);

    void updateFileSize(int type, String size);

    void updateFile(JunkFile file);

    /**
     * size is the formatted text and fileSize the same total in bytes.
     */
    void updateSelectedSize(String size, long fileSize);
}
