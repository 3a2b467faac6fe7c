/*
 * Value implementation of NavigationSessionStateEvent whose equality, hashing and string form are
 * all built from mode and started.
 */
package com.google.android.libraries.navigation.internal.events3;

import com.google.android.libraries.navigation.internal.ul.NavigationMode;
import java.util.Objects;

final class NavigationSessionStateEventImpl extends NavigationSessionStateEvent {
    private final NavigationMode mode;
    private final boolean started;

    public NavigationSessionStateEventImpl(NavigationMode mode, boolean started) {
        // A null mode throws NullPointerException here, which lets equals, hashCode and toString
        // call into mode without further checks.
        Objects.requireNonNull(mode, "Null mode");
        this.mode = mode;
        this.started = started;
    }

    @Override
    public final boolean equals(Object o) {
        if (o != this) {
            // Equality accepts any NavigationSessionStateEvent, not only this class, and compares
            // through the getters.
            if (o instanceof NavigationSessionStateEvent) {
                NavigationSessionStateEvent that = (NavigationSessionStateEvent) o;
                if (this.mode.equals(that.getMode()) && this.started == that.isStarted()) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The mode hash is XORed with 1000003 and then multiplied by 1000003, wrapping in int
        // arithmetic; the result is then XORed with 1231 when started and 1237 otherwise, the same
        // values as Boolean.hashCode.
        int hashCode = (this.mode.hashCode() ^ 1000003) * 1000003;
        return (this.started ? 1231 : 1237) ^ hashCode;
    }

    @Override
    public final NavigationMode getMode() {
        return this.mode;
    }

    @Override
    public final boolean isStarted() {
        return this.started;
    }

    @Override
    public final String toString() {
        return "NavigationSessionStateEvent{mode=" + this.mode + ", started=" + this.started + "}";
    }
}
