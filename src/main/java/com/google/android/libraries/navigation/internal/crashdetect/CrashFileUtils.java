/*
 * Static helpers that create, test for and delete marker files by name inside a given directory.
 * Failures are reported as false, a null array or nothing at all rather than thrown, so callers
 * learn only whether a file was newly created.
 */
package com.google.android.libraries.navigation.internal.crashdetect;

import java.io.File;
import java.io.IOException;

public final class CrashFileUtils {
    private static final String TAG = "c";

    private CrashFileUtils() {
    }

    public static boolean hasCrashMarker(String dir) {
        return new File(dir, "_google_maps_sdk_crash_").exists();
    }

    public static boolean hasRecoveryMarker(String dir) {
        return new File(dir, "_google_maps_sdk_recovery_needed_").exists();
    }

    public static String[] listCrashCountFiles(String dir) {
        // File.list returns null when dir is not a readable directory, so callers must handle a
        // null array.
        return new File(dir).list(CrashCountFilter.FILTER);
    }

    public static boolean createCrashCountFile(String dir, int count) {
        // The count is appended in decimal after the prefix, e.g. 3 gives the prefix followed by
        // "3"; CrashRecovery reads it back from after the last underscore.
        return createMarkerFile(dir, "_google_maps_sdk_crash_count_".concat(String.valueOf(count)));
    }

    public static void clearRecoveryState(String dir) {
        deleteFile(dir, "_google_maps_sdk_recovery_needed_");
        String[] files = new File(dir).list(CrashCountFileFilter.FILTER);
        // A null listing means the directory could not be read; only the recovery marker deletion
        // was attempted.
        if (files == null) {
            return;
        }
        for (String fileName : files) {
            deleteFile(dir, fileName);
        }
    }

    public static boolean createMarkerFile(String dir, String fileName) {
        try {
            // createNewFile returns false if the file already exists, so only the call that
            // actually creates it gets true.
            if (new File(dir, fileName).createNewFile()) {
                return true;
            }
            return false;
        } catch (IOException unused) {
            return false;
        }
    }

    public static void deleteFile(String dir, String fileName) {
        // The result of delete is discarded, so a missing file is silently ignored.
        new File(dir, fileName).delete();
    }
}
