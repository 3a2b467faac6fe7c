/*
 * StorageKey with a fixed owner and id. The public constructor always uses the id "0", so each
 * owner gets exactly one such key.
 */
package com.google.android.libraries.navigation.internal.cache3;

public final class DefaultStorageKey extends StorageKey {
    private final Owner owner;
    private final String id;

    public DefaultStorageKey(Owner owner) {
        this(owner, "0");
    }

    private DefaultStorageKey(Owner owner, String id) {
        this.owner = owner;
        this.id = id;
    }

    @Override
    public final OwnerKey getOwner() {
        return this.owner;
    }

    @Override
    public final String getId() {
        return this.id;
    }
}
