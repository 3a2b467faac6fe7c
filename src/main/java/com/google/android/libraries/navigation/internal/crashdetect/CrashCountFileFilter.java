/*
 * Filename filter that accepts any entry whose name begins with the crash-count prefix, ignoring
 * the directory argument; callers share the single FILTER instance rather than constructing their
 * own.
 */
package com.google.android.libraries.navigation.internal.crashdetect;

import java.io.File;
import java.io.FilenameFilter;

public final class CrashCountFileFilter implements FilenameFilter {
    public static final CrashCountFileFilter FILTER = new CrashCountFileFilter(0);

    private CrashCountFileFilter() {
    }

    @Override // java.io.FilenameFilter
    public final boolean accept(File file, String name) {
        return name.startsWith("_google_maps_sdk_crash_count_");
    }

    public CrashCountFileFilter(int i) {
    }
}
