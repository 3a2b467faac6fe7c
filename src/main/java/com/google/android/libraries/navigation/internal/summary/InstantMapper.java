/*
 * Carries no state or behaviour; only a public no-argument constructor is defined.
 */
package com.google.android.libraries.navigation.internal.summary;

public final class InstantMapper {
    public InstantMapper() {
    }
}
