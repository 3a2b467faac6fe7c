package com.google.android.libraries.navigation.internal.metrics;

import android.content.Context;
import android.os.Build;
import android.os.DropBoxManager;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.google.android.libraries.navigation.internal.base.CharMatcher;
import com.google.android.libraries.navigation.internal.base.Splitter;

import java.util.List;
import java.util.Locale;

/**
 * Reports a crash to the system DropBox.
 */
@VisibleForTesting
final class CrashReporter {
    /**
     * Report a crash from the given `context`.
     */
    public final void reportCrash(Context context, Throwable throwable) {
        // Looked up lazily on first report. A null result is retried on the next call.
        if (dropBox == null) {
            dropBox = (DropBoxManager) context.getApplicationContext().getSystemService("dropbox");
        }
        DropBoxManager dropBox = this.dropBox;
        // Nothing is written when DropBox is unavailable or the tag is disabled.
        if (dropBox != null && dropBox.isTagEnabled("system_app_crash")) {
            this.dropBox.addText("system_app_crash", buildReport(context, throwable));
        }
    }

    /**
     * Returns the version as a single number with two decimal digits per component,
     * or -1 if it can't be parsed.
     */
    private static long getVersionCode() {
        // Drops any "-suffix" before splitting into components.
        String version = Splitter.on(CharMatcher.is('-'))
                .splitToList("3.1.0")
                .get(0);
        List<String> components = Splitter.on(CharMatcher.is('.'))
                .splitToList(version);
        if (components.size() != 3) {
            return -1;
        }

        try {
            long number = 0;
            for (String component : components) {
                // Two decimal digits per component, so "3.1.0" becomes 30100. A component of 100
                // or more would overlap the next one.
                number *= 100;
                number += Integer.parseInt(component);
            }
            return number;
        } catch (NumberFormatException notAnInt) {
            return -1;
        }
    }

    /**
     * Get a `String` for the whole report: the application's package name, the SDK
     * package and version, the build fingerprint and the stack trace of `throwable`.
     */
    private static String buildReport(Context context, Throwable throwable) {
        StringBuilder report = new StringBuilder();

        // Locale.US keeps the digits ASCII regardless of the device locale.
        report.append(String.format(Locale.US,
                "Process: %s\n"
                        + "Package: %s v%d (%s)\n"
                        + "Build: %s\n"
                        + "\n%s",
                context.getPackageName(),
                "com.google.android.libraries.maps",
                getVersionCode(),
                "3.1.0",
                Build.FINGERPRINT,
                Log.getStackTraceString(throwable)));

        return report.toString();
    }

    /**
     * A `DropBoxManager` to report to, if available. Obtained lazily without locking.
     */
    @Nullable private DropBoxManager dropBox;

    private CrashReporter() {}

    public static final CrashReporter INSTANCE = new CrashReporter();
}
