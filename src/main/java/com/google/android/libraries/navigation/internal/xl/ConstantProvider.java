/*
 * Client.Provider that returns the same Client it was built with, which lets ClientHelper.register
 * pass a ready-made Client to Client.initialize.
 */
package com.google.android.libraries.navigation.internal.xl;

public final class ConstantProvider implements Client.Provider {
    private Client client;

    @Override
    public final Client get() {
        return this.client;
    }

    public ConstantProvider(Client client) {
        this.client = client;
    }
}
