/*
 * Implements ArNavigationEvent as a value holding one flag and is what ArNavigationEvent.of
 * returns; toString labels it NavigationStartingEvent.
 */
package com.google.android.libraries.navigation.internal.events3;

final class NavigationStartingEventImpl extends ArNavigationEvent {
    private final boolean arNavigation;

    public NavigationStartingEventImpl(boolean arNavigation) {
        this.arNavigation = arNavigation;
    }

    @Override
    public final boolean equals(Object o) {
        if (o != this) {
            // Any ArNavigationEvent with the same flag counts as equal, so instances of other
            // subclasses are also compared through isArNavigation.
            if (o instanceof ArNavigationEvent) {
                ArNavigationEvent event = (ArNavigationEvent) o;
                if (this.arNavigation == event.isArNavigation()) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final boolean isArNavigation() {
        return this.arNavigation;
    }

    @Override
    public final int hashCode() {
        // Only two hashes can occur: 1231 ^ 1000003 when the flag is true and 1237 ^ 1000003 when
        // it is false.
        return (this.arNavigation ? 1231 : 1237) ^ 1000003;
    }

    @Override
    public final String toString() {
        return "NavigationStartingEvent{arNavigation=" + this.arNavigation + "}";
    }
}
