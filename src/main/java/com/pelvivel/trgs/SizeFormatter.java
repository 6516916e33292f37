/*
 * Formats with one decimal place in the US locale, so the decimal separator is always a dot.
 */
package com.pelvivel.trgs;

import java.util.Locale;

/**
 * A byte count as text: "512 B", "1.5 KB", "2.0 MB", "1.2 GB".
 */
public class SizeFormatter {
    public static String format(long size) {
        if (size < 1024) {
            return size + " B";
        }
        String[] units = {"KB", "MB", "GB", "TB"};
        double value = size / 1024.0;
        int unit = 0;
        // Divides by 1024 until the value is under 1024 or the unit is TB. Example: 1536 gives 1.5
        // KB, and 1023 stays "1023 B".
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        return String.format(Locale.US, "%.1f %s", value, units[unit]);
    }
}
