package com.jeffmony.downloader.utils;

import java.util.Locale;

/** Stand-in for the jeffmony downloader's storage helpers: a byte count as text. */
public class VideoStorageUtils {
    public static String getSizeStr(long size) {
        if (size >= 1024L * 1024 * 1024) {
            return String.format(Locale.US, "%.2fGB", size / (1024f * 1024 * 1024));
        } else if (size >= 1024L * 1024) {
            return String.format(Locale.US, "%.2fMB", size / (1024f * 1024));
        } else if (size >= 1024L) {
            return String.format(Locale.US, "%.2fKB", size / 1024f);
        }
        return size + "B";
    }
}
