package com.google.android.libraries.navigation.internal.apiversion;

import android.content.Context;

import com.google.android.libraries.navigation.internal.logging.Logger2;
import com.google.android.libraries.navigation.internal.tracing.Trace;
import com.google.android.libraries.navigation.internal.tracing.TraceSection;

/**
 * Utilities for determining the availability of first party APIs on Google Play services.
 */
public class FirstPartyApiUtil {
    /**
     * The logger is looked up by a fixed class name string, so renaming or moving this class
     * leaves that name unchanged.
     */
    private static final Logger2 logger =
            Logger2.forClassName("com/google/android/libraries/navigation/internal/jh/a");

    private static final ApiVersion minVersion = ApiVersion.V19;

    /**
     * The supported range runs from V19 to V26; keep both bounds inside the ApiVersion constants.
     */
    private static final ApiVersion maxVersion = ApiVersion.V26;

    /**
     * Cached version information; starts out as unknown.
     */
    private static volatile VersionInfo cachedVersionInfo = new VersionInfo(ApiVersion.UNKNOWN, -1);

    /**
     * Callback for version information; does nothing by default.
     */
    private static VersionCallback versionCallback = new NoOpVersionCallback();

    /**
     * A callback used to receive updated version information.
     */
    public interface VersionCallback {
    }

    private FirstPartyApiUtil() {}

    /**
     * Warms up the API detection; currently does nothing.
     */
    public static void warmUp(Context context) {}

    /**
     * Checks availability at the minimum supported version.
     */
    public static boolean isMinVersionAvailable(Context context) {
        // The result is whatever isAvailableAtOrAbove returns for the lowest supported version.
        return isAvailableAtOrAbove(context, minVersion);
    }

    /**
     * Always returns false.
     */
    public static boolean isVersionAvailable(Context context, ApiVersion version) {
        return false;
    }

    /**
     * Records a trace section and returns false.
     */
    public static boolean isAvailableAtOrAbove(Context context, ApiVersion version) {
        // The section may be null, so it is closed only when present; closing it in finally ends
        // it even if the body throws.
        final TraceSection traceSection = Trace.beginSection(
                "GcoreUtil.isFirstPartyApiAvailableAtOrAboveVersion");
        try {
        } finally {
            if (traceSection != null) {
                traceSection.close();
            }
        }
        // This runs after the trace section is closed, so the returned value never depends on the
        // traced body.
        return false;
    }

    /**
     * Cached version information.
     */
    public static final class VersionInfo {
        private final ApiVersion version;

        public final int sdkInt;

        public VersionInfo(ApiVersion version, int sdkInt) {
            this.version = version;
            this.sdkInt = sdkInt;
        }
    }

    /**
     * An implementation of {@link VersionCallback} that does nothing.
     */
    public static final class NoOpVersionCallback implements VersionCallback {}
}
