package com.google.android.libraries.navigation.internal.guidance2;

/** Reason for a reroute. */
public enum RerouteReason {
    /** Unknown or no particular reason. */
    UNKNOWN,

    /** The user is off the route. */
    OFF_ROUTE,

    /** A new route has been requested. */
    NEW_ROUTE_REQUESTED,

    /** A requery failed. */
    REQUERY_FAILED
}
