/*
 * Immutable value holding the optional guidance and approaching events plus the projection
 * fallback flag, built by RouteResultBuilder.build(). Equality and hashing cover all three fields,
 * with two null events counting as equal. equals reads the other object through the
 * OnLocationChangedResponse getters, so it can match any subclass carrying the same values.
 */
package com.google.android.libraries.navigation.internal.guider;

final class RouteResultImpl extends OnLocationChangedResponse {
    /**
     * May be null; RouteGuider.parseResponse sets each event only when a response item of the
     * matching type appears.
     */
    private final com.google.android.libraries.navigation.internal.guidanceevents.GuidanceEvent guidanceEvent;
    private final com.google.android.libraries.navigation.internal.guidanceevents.ApproachingEvent approachingEvent;
    private final boolean usedProjectionFallback;

    public RouteResultImpl(com.google.android.libraries.navigation.internal.guidanceevents.GuidanceEvent guidanceEvent, com.google.android.libraries.navigation.internal.guidanceevents.ApproachingEvent approachingEvent, boolean usedProjectionFallback) {
        this.guidanceEvent = guidanceEvent;
        this.approachingEvent = approachingEvent;
        this.usedProjectionFallback = usedProjectionFallback;
    }

    @Override
    public com.google.android.libraries.navigation.internal.guidanceevents.GuidanceEvent getGuidanceEvent() {
        return this.guidanceEvent;
    }

    @Override
    public com.google.android.libraries.navigation.internal.guidanceevents.ApproachingEvent getApproachingEvent() {
        return this.approachingEvent;
    }

    @Override
    public boolean isUsedProjectionFallback() {
        return this.usedProjectionFallback;
    }

    @Override
    public String toString() {
        // String.valueOf turns a null event into the text "null", so toString works when either
        // event is absent.
        String guidance = String.valueOf(this.guidanceEvent);
        String approaching = String.valueOf(this.approachingEvent);
        boolean fallback = this.usedProjectionFallback;
        // The fixed text totals 98 characters even with "false", so the extra 100 leaves room and
        // the builder never grows.
        StringBuilder sb = new StringBuilder(guidance.length() + 100 + approaching.length());
        sb.append("OnLocationChangedResponse{guidanceEvent=");
        sb.append(guidance);
        sb.append(", approachingGuidanceEvent=");
        sb.append(approaching);
        sb.append(", usedProjectionFallback=");
        sb.append(fallback);
        sb.append("}");
        return sb.toString();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof OnLocationChangedResponse) {
            OnLocationChangedResponse onLocationChangedResponse = (OnLocationChangedResponse) obj;
            com.google.android.libraries.navigation.internal.guidanceevents.GuidanceEvent guidance = this.guidanceEvent;
            if (guidance == null ? onLocationChangedResponse.getGuidanceEvent() == null : guidance.equals(onLocationChangedResponse.getGuidanceEvent())) {
                com.google.android.libraries.navigation.internal.guidanceevents.ApproachingEvent approaching = this.approachingEvent;
                if ((approaching == null ? onLocationChangedResponse.getApproachingEvent() == null : approaching.equals(onLocationChangedResponse.getApproachingEvent())) && this.usedProjectionFallback == onLocationChangedResponse.isUsedProjectionFallback()) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        com.google.android.libraries.navigation.internal.guidanceevents.GuidanceEvent guidance = this.guidanceEvent;
        // Each field is XORed into the running value, which is then multiplied by 1000003; a null
        // event contributes 0.
        int hashCode = 1000003 * (1000003 ^ (guidance == null ? 0 : guidance.hashCode()));
        com.google.android.libraries.navigation.internal.guidanceevents.ApproachingEvent approaching = this.approachingEvent;
        // Uses 1231 for true and 1237 for false, the same values Boolean.hashCode returns.
        return ((hashCode ^ (approaching != null ? approaching.hashCode() : 0)) * 1000003) ^ (true != this.usedProjectionFallback ? 1237 : 1231);
    }
}
