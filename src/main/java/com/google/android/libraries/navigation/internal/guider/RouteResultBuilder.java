/*
 * Mutable builder that collects a guidance event, an approaching event and the fallback flag, then
 * yields an immutable RouteResultImpl. Either event may be left null, but the flag must have been
 * set before build().
 */
package com.google.android.libraries.navigation.internal.guider;

final class RouteResultBuilder extends RouteResultBuilderBase {
    private com.google.android.libraries.navigation.internal.guidanceevents.GuidanceEvent guidanceEvent;
    private com.google.android.libraries.navigation.internal.guidanceevents.ApproachingEvent approachingEvent;
    private boolean usedProjectionFallback;
    /**
     * Bit 1 records that setUsedProjectionFallback was called, so an explicit false can be told
     * apart from never set.
     */
    private byte set$0;

    public RouteResultBuilder() {
    }

    @Override
    public RouteResultBuilderBase setUsedProjectionFallback(boolean usedProjectionFallback) {
        this.usedProjectionFallback = usedProjectionFallback;
        this.set$0 = (byte) (this.set$0 | 1);
        return this;
    }

    @Override
    public RouteResultBuilderBase setApproachingEvent(com.google.android.libraries.navigation.internal.guidanceevents.ApproachingEvent approachingEvent) {
        this.approachingEvent = approachingEvent;
        return this;
    }

    @Override
    public RouteResultBuilderBase setGuidanceEvent(com.google.android.libraries.navigation.internal.guidanceevents.GuidanceEvent guidanceEvent) {
        this.guidanceEvent = guidanceEvent;
        return this;
    }

    @Override
    public OnLocationChangedResponse build() {
        // Throws unless the flag was set; OnLocationChangedResponse.builder() sets it to false up
        // front, so builders obtained there pass this check.
        if (this.set$0 != 1) {
            throw new IllegalStateException("Missing required properties: usedProjectionFallback");
        }
        return new RouteResultImpl(this.guidanceEvent, this.approachingEvent, this.usedProjectionFallback);
    }
}
