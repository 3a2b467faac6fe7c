package com.google.android.libraries.navigation.internal.og;

/**
 * An alias mapper that clamps values to the range from zero to a maximum
 * before aliasing them.
 */
public final class ClampedAliasMapper extends AliasMapper {
    private final long min;
    private final long max;

    public ClampedAliasMapper(final int alias, final int min, final int max) {
        super(alias);
        this.min = 0L;
        this.max = max;
    }

    @Override
    public final long map(long value) {
        // Clamped before aliasing. With alias 10 and max 95, 120 gives 95 then 90, and -5 gives 0.
        long clamped = Math.min(value, max);
        clamped = Math.max(clamped, min);
        return super.map(clamped);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ClampedAliasMapper)) return false;
        ClampedAliasMapper other = (ClampedAliasMapper) o;
        return this.alias == other.alias && this.min == other.min && this.max == other.max;
    }
}
