/*
 * Factory that turns an a_2 poller into an n_2, pairing it with a be_2 taken from the stored
 * provider at call time.
 */
package com.google.android.libraries.geo.mapcore.api.model;

import com.google.android.libraries.navigation.internal.threading.be_2;

final class q_2 implements d.a_2 {
    private final com.google.android.libraries.navigation.internal.aht.a_2<be_2> a;

    public q_2(com.google.android.libraries.navigation.internal.aht.a_2<be_2> executorSource) {
        this.a = a(executorSource, 1);
    }

    @Override
    public final n_2 a(a_2 poller) {
        return new n_2(a(this.a.a(), 1), a(poller, 2));
    }

    /**
     * Returns the reference unchanged or throws NullPointerException whose message ends with the
     * index, 1 for the provider or its value and 2 for the poller.
     */
    private static <T> T a(T reference, int argumentIndex) {
        if (reference != null) {
            return reference;
        }
        throw new NullPointerException(androidx.compose.foundation.a_2.b("@AutoFactory method argument is null but is not marked @Nullable. Argument index: ", argumentIndex));
    }
}
