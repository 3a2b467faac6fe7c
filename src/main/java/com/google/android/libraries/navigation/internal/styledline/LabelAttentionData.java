/*
 * Immutable StyleGroup holding one required primary Bounds and optional secondary and tertiary
 * Bounds. Equality and hashing cover all three fields, so instances compare by content and can
 * serve as hash keys.
 */
package com.google.android.libraries.navigation.internal.styledline;

import com.google.android.libraries.navigation.internal.base.Optional;
import com.google.android.libraries.navigation.internal.geometry.Bounds;

import java.util.Objects;

/** Immutable implementation of {@link StyleGroup} */
final class LabelAttentionData extends StyleGroup {
    private final Bounds primaryBounds;
    private final Optional<Bounds> secondaryBounds;
    private final Optional<Bounds> tertiaryBounds;

    public LabelAttentionData(Bounds primaryBounds, Optional<Bounds> secondaryBounds,
            Optional<Bounds> tertiaryBounds) {
        // An absent secondary or tertiary bound must be passed as an empty Optional. A null for
        // any of the three arguments throws NullPointerException before its field is set.
        Objects.requireNonNull(primaryBounds, "Null primaryBounds");
        this.primaryBounds = primaryBounds;
        Objects.requireNonNull(secondaryBounds, "Null secondaryBounds");
        this.secondaryBounds = secondaryBounds;
        Objects.requireNonNull(tertiaryBounds, "Null tertiaryBounds");
        this.tertiaryBounds = tertiaryBounds;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Compares against any StyleGroup through its accessors, so another StyleGroup
        // implementation with equal bounds also counts as equal.
        if (o instanceof StyleGroup) {
            StyleGroup that = (StyleGroup) o;
            return primaryBounds.equals(that.primaryBounds())
                    && secondaryBounds.equals(that.secondaryBounds())
                    && tertiaryBounds.equals(that.tertiaryBounds());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The running int is XORed with each field hash in order (primary, secondary, tertiary)
        // and multiplied by 1000003 between fields, wrapping on overflow, the same scheme the
        // other value types here use.
        return ((primaryBounds.hashCode() ^ 1000003) * 1000003 ^ secondaryBounds.hashCode()) * 1000003
                ^ tertiaryBounds.hashCode();
    }

    @Override
    public String toString() {
        return "LabelAttentionData{primaryBounds=" + primaryBounds
                + ", secondaryBounds=" + secondaryBounds
                + ", tertiaryBounds=" + tertiaryBounds + "}";
    }

    @Override
    public Bounds primaryBounds() {
        return primaryBounds;
    }

    @Override
    public Optional<Bounds> secondaryBounds() {
        return secondaryBounds;
    }

    @Override
    public Optional<Bounds> tertiaryBounds() {
        return tertiaryBounds;
    }
}
