/*
 * Builds a new e around the c_2 that the held provider returns, once per call to a(). Nothing is
 * cached, so two calls give two distinct e objects.
 */
package com.google.android.libraries.navigation.internal.dispatch;

import com.google.android.libraries.navigation.internal.agx.d;
import com.google.android.libraries.navigation.internal.provider.a_2;
import com.google.android.libraries.navigation.internal.ni.c_2;
import com.google.android.libraries.navigation.internal.dispatch.e;

public final class ClientSupplier implements d {

    private final a_2<c_2> clientSupplier;

    private ClientSupplier(a_2<c_2> clientSupplier) {
        this.clientSupplier = clientSupplier;
    }

    private static e createClient(c_2 eventSink) {
        return new e(eventSink);
    }

    public static ClientSupplier create(
            a_2<c_2> clientSupplier) {
        return new ClientSupplier(clientSupplier);
    }

    @Override
    public final Object a() {
        return getClient();
    }

    /**
     * The provider is asked for its current c_2 first and only then is e constructed, so each
     * result reflects the provider at the moment of the call.
     */
    private final e getClient() {
        return createClient(clientSupplier.a());
    }
}
