/*
 * Holds a Clock2 provider and rejects null at construction by throwing NullPointerException naming
 * argument index 1.
 */
package com.google.android.libraries.navigation.internal.navreport;

import com.google.android.libraries.navigation.internal.provider.a_2;
import com.google.android.libraries.navigation.internal.clock.Clock2;

public final class AppStateTrackerProvider {

    /**
     * Never null after construction, because the constructor throws otherwise.
     */
    private final a_2<Clock2> clock2Provider;

    public AppStateTrackerProvider(a_2<Clock2> provider) {
        if (provider != null) {
            this.clock2Provider = provider;
        } else {
            throw new NullPointerException("@AutoFactory method argument is null but is not marked @Nullable. Argument index: " + 1);
        }
    }
}
