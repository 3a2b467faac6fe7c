/*
 * Lists three road features to avoid, each holding a one-character code in its public code field.
 */
package com.google.android.libraries.navigation.internal.eh;

public enum RouteAvoidance {
    AVOID_TOLLS('t'),
    AVOID_HIGHWAYS('h'),
    AVOID_FERRIES('f');
    
    public final char code;

    private RouteAvoidance(char c) {
        this.code = c;
    }
}
