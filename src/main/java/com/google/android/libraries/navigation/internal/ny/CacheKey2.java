/*
 * Immutable cache key made of a required text and optional extras, compared by value against any
 * CacheKey through getName and getOwner.
 */
package com.google.android.libraries.navigation.internal.ny;

import com.google.android.libraries.navigation.internal.message.EncodedTrip;

import java.util.Objects;

final class CacheKey2 extends CacheKey {
    private final String text;
    private final EncodedTrip extras;

    public CacheKey2(String text, EncodedTrip extras) {
        // A null text fails here with a NullPointerException, while extras may be null.
        Objects.requireNonNull(text, "Null text");
        this.text = text;
        this.extras = extras;
    }

    @Override
    public final boolean equals(Object other) {
        boolean isEqual = false;
        if (other == this) {
            isEqual = true;
        } else if (other instanceof CacheKey) {
            CacheKey request = (CacheKey) other;
            if (this.text.equals(request.getName())) {
                // Null extras match only a key whose owner is also null.
                if (this.extras == null
                        ? request.getOwner() == null
                        : this.extras.equals(request.getOwner())) {
                    isEqual = true;
                }
            }
        }
        return isEqual;
    }

    @Override
    public final int hashCode() {
        // Mixes the text hash with the constant 1000003 before folding in the extras hash, so keys
        // with equal text and extras always hash alike; null extras contribute 0.
        int hash = (this.text.hashCode() ^ 1000003) * 1000003;
        EncodedTrip extras = this.extras;
        return hash ^ (extras == null ? 0 : extras.hashCode());
    }

    @Override
    public final EncodedTrip getOwner() {
        return this.extras;
    }

    @Override
    public final String getName() {
        return this.text;
    }
}
