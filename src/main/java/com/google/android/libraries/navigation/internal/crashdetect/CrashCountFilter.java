/*
 * Filename filter that accepts entries whose names start with the crash-count prefix, ignoring the
 * File argument; CrashFileUtils.listCrashCountFiles uses its shared FILTER instance.
 */
package com.google.android.libraries.navigation.internal.crashdetect;

import java.io.File;
import java.io.FilenameFilter;

public final class CrashCountFilter implements FilenameFilter {
    public static final CrashCountFilter FILTER = new CrashCountFilter(0);

    private CrashCountFilter() {
    }

    @Override // java.io.FilenameFilter
    public final boolean accept(File file, String name) {
        return name.startsWith("_google_maps_sdk_crash_count_");
    }

    public CrashCountFilter(int i) {
    }
}
