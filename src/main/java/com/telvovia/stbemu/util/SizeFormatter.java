/*
 * Formats a byte count with one decimal in the largest unit up to GB.
 */
package com.telvovia.stbemu.util;

import java.util.Locale;

/**
 * Byte counts for people: 512 B, 1.5 KB, 2.0 MB.
 */
public final class SizeFormatter {

    private static final String[] UNITS = {"B", "KB", "MB", "GB"};

    private SizeFormatter() {}

    /**
     * Divides by 1024 until the value is below 1024 or the unit is GB. Example: 1536 gives 1.5 KB,
     * 1023 stays 1023 B, and 5 TB gives 5120.0 GB. Negative values print as bytes. Locale.US keeps
     * the decimal point a dot.
     */
    public static String format(long bytes) {
        double size = bytes;
        int unit = 0;
        while (size >= 1024 && unit < UNITS.length - 1) {
            size /= 1024;
            unit++;
        }
        return unit == 0 ? bytes + " B" : String.format(Locale.US, "%.1f %s", size, UNITS[unit]);
    }
}
