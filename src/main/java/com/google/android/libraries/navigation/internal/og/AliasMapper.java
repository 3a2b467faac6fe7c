/*
 * Rounds a key toward zero to a multiple of alias, so with alias 10 keys 30 to 39 map to 30 and
 * -37 maps to -30; the constructor rejects an alias of zero or below.
 */
package com.google.android.libraries.navigation.internal.og;

public class AliasMapper implements KeyMapper {
    public final int alias;

    public AliasMapper(int alias) {
        if (alias <= 0) {
            throw new IllegalArgumentException("bad alias: " + alias);
        }
        this.alias = alias;
    }

    @Override
    public long map(long value) {
        return (value / alias) * alias;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof AliasMapper)) return false;
        AliasMapper other = (AliasMapper) o;
        return this.alias == other.alias;
    }
}
