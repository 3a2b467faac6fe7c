/*
 * Adapts a pz.b_2 to cm_2. Each call to a() returns source.d() read at that moment, with nothing
 * cached, so the value always follows the source.
 */
package com.google.android.libraries.navigation.internal.xl;

import com.google.android.libraries.navigation.internal.aae.cm_2;

final class DelayedValue extends cm_2 {
    private final com.google.android.libraries.navigation.internal.pz.b_2 source;

    public DelayedValue(com.google.android.libraries.navigation.internal.pz.b_2 source) {
        this.source = source;
    }

    @Override
    public final long a() {
        return this.source.d();
    }
}
