package com.google.android.libraries.navigation.internal.guider;

public abstract class OnLocationChangedResponse {
    /** The guidance event, if any. */
    public abstract com.google.android.libraries.navigation.internal.guidanceevents.GuidanceEvent getGuidanceEvent();

    /** The approaching guidance event, if any. */
    public abstract com.google.android.libraries.navigation.internal.guidanceevents.ApproachingEvent getApproachingEvent();

    /** Represents if a fallback path was used to get the result. */
    public abstract boolean isUsedProjectionFallback();

    /** A builder for a route result instance. */
    public static RouteResultBuilderBase builder() {
        // Presets the fallback flag to false, so build() succeeds even when a caller sets only
        // events; both events default to null.
        return new RouteResultBuilder().setUsedProjectionFallback(false);
    }
}
