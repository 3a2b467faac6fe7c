package com.google.android.libraries.navigation.internal.session4;

/** Reports whether something is enabled. */
public interface Readiness {

    /** Returns true if enabled, false otherwise. */
    boolean isEnabled();
}
