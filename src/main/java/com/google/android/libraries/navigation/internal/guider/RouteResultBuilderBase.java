/*
 * Abstract fluent builder for OnLocationChangedResponse: each setter returns the builder for
 * chaining, and build() produces the response, failing in RouteResultBuilder if the fallback flag
 * was never set.
 */
package com.google.android.libraries.navigation.internal.guider;

public abstract class RouteResultBuilderBase {
    public abstract RouteResultBuilderBase setUsedProjectionFallback(boolean usedProjectionFallback);

    public abstract RouteResultBuilderBase setApproachingEvent(com.google.android.libraries.navigation.internal.guidanceevents.ApproachingEvent approachingEvent);

    public abstract RouteResultBuilderBase setGuidanceEvent(com.google.android.libraries.navigation.internal.guidanceevents.GuidanceEvent guidanceEvent);

    public abstract OnLocationChangedResponse build();
}
