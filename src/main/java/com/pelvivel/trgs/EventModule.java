/*
 * Volatile so that a value set on one thread is seen by others. It is null until set, and each set
 * replaces the last.
 */
package com.pelvivel.trgs;

/**
 * Keeps the app event that a card is about to show: the package last installed.
 */
public class EventModule {
    private volatile OuterAdInfo pendingAppInfo;

    public OuterAdInfo getPendingAppInfo() {
        return pendingAppInfo;
    }

    public void setPendingAppInfo(OuterAdInfo info) {
        pendingAppInfo = info;
    }
}
