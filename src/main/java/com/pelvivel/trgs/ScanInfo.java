/*
 * Immutable pair of strings that the scanning bar shows.
 */
package com.pelvivel.trgs;

/**
 * What the scanning bar shows: its text, and the path being scanned.
 */
public class ScanInfo {
    private final String scanningText;
    private final String scanningPath;

    public ScanInfo(String scanningText, String scanningPath) {
        this.scanningText = scanningText;
        this.scanningPath = scanningPath;
    }

    public String getScanningText() {
        return scanningText;
    }

    public String getScanningPath() {
        return scanningPath;
    }
}
