/*
 * Base for keys that identify a stored entry by owner and id. Equality, hashing and the string
 * form all derive from these two values.
 */
package com.google.android.libraries.navigation.internal.cache3;

import java.io.Serializable;
import java.util.Arrays;

public abstract class StorageKey implements Serializable {
    public abstract OwnerKey getOwner();
    public abstract String getId();

    public boolean equals(Object object) {
        if (!(object instanceof StorageKey)) {
            return false;
        }
        OwnerKey owner = this.getOwner();
        StorageKey other = (StorageKey) object;
        // Owners are compared with OwnerKey.equals, but hashCode uses the owner's key string. The
        // two stay consistent only if equal owners return equal key strings.
        return owner.equals(other.getOwner()) && this.getId().equals(other.getId());
    }

    public int hashCode() {
        return Arrays.hashCode(new Object[]{this.getOwner().getKey(), this.getId()});
    }

    public String toString() {
        // Example: an owner key "x" and id "0" give "x-0". DatabaseStorage formats keys this way
        // into its failure messages.
        return this.getOwner().getKey() + "-" + this.getId();
    }
}
