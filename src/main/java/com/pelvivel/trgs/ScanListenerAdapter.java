package com.pelvivel.trgs;

/** Receives the end of a battery scan (BatteryStateView.startScan); override what you need. */
public class ScanListenerAdapter {

    public void onAnimationEnd(ScanAnimator animator) {
    }
}
