/*
 * Keeps a persistent counter in the app's files directory as one numbered crash-count file,
 * advancing it on each checkCrashRecovery call. Once the next count would reach maxCrashCount, it
 * creates a recovery-needed marker instead and removes the count file. Resetting the state is done
 * through CrashFileUtils.clearRecoveryState.
 */
package com.google.android.libraries.navigation.internal.crashdetect;

import android.content.Context;

import java.util.concurrent.atomic.AtomicInteger;

public final class CrashRecovery {
    private static final String TAG = "a";
    public static final AtomicInteger maxCrashCount = new AtomicInteger(2);

    private static int parseCrashCount(String fileName) {
        // Parses the text after the last underscore; anything non-numeric there yields 0.
        int lastIndexOf = fileName.lastIndexOf("_") + 1;
        try {
            return Integer.parseInt(fileName.substring(lastIndexOf));
        } catch (NumberFormatException unused) {
            return 0;
        }
    }

    private static int findMaxCrashCount(String dir) {
        int i = 0;
        String[] files = CrashFileUtils.listCrashCountFiles(dir);
        if (files != null) {
            for (String fileName : files) {
                int count = parseCrashCount(fileName);
                // The highest count wins, so a stale lower-numbered file left behind does not
                // reduce the result.
                if (count > i) {
                    i = count;
                }
            }
            return i;
        }
        return 0;
    }

    private CrashRecovery() {
    }

    public static synchronized void checkCrashRecovery(Context context) {
        String absolutePath = context.getFilesDir().getAbsolutePath();
        int crashCount = findMaxCrashCount(absolutePath);
        String previousFile = "_google_maps_sdk_crash_count_".concat(String.valueOf(crashCount));
        int i = crashCount + 1;
        // Example with maxCrashCount 2: no files gives crashCount 0 and i 1, so count file 1 is
        // created; the next call reads 1, i becomes 2 and reaches the limit, so the recovery
        // marker is created and file 1 deleted.
        if (i >= maxCrashCount.get()) {
            if (CrashFileUtils.createMarkerFile(absolutePath, "_google_maps_sdk_recovery_needed_")) {
                CrashFileUtils.deleteFile(absolutePath, previousFile);
            }
        } else if (CrashFileUtils.createCrashCountFile(absolutePath, i) && i > 1) {
            CrashFileUtils.deleteFile(absolutePath, previousFile);
        }
    }
}
