/*
 * Serializable value object holding a name, a mode, a boolean and three at-typed values, all of
 * them final. The two public constructors chain down through the private ones to the six-argument
 * constructor, filling in TRANSIT_AUTO as the mode, false as the boolean and the shared a_2.a
 * value for each at field. equals and hashCode make instances usable as keys.
 */
package com.google.android.libraries.navigation.internal.routing22;

import com.google.android.libraries.navigation.internal.aae.at;
import com.google.android.libraries.navigation.internal.aae.au;

import java.io.Serializable;
import java.util.Arrays;

public final class RoutingPreferences implements Serializable {
    /**
     * The no-argument and one-argument constructors use this mode.
     */
    private static final com.google.android.libraries.navigation.internal.db.a_2.c_2 DEFAULT_MODE =
            com.google.android.libraries.navigation.internal.db.a_2.c_2.TRANSIT_AUTO;
    private final String name;
    private final com.google.android.libraries.navigation.internal.db.a_2.c_2 mode;
    private final boolean flag;
    private final at<String> firstValue;
    private final at<String> secondValue;
    private final at<Float> floatValue;

    /**
     * The name stays null; the other fields get the defaults applied further down the chain.
     */
    public RoutingPreferences() {
        this(null);
    }
    public RoutingPreferences(String name) {
        this(name, DEFAULT_MODE);
    }
    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof RoutingPreferences) {
            RoutingPreferences other = (RoutingPreferences) obj;
            // All six fields must match. flag is a primitive, so it is compared with ==, while the
            // other five go through au.a.
            if (au.a(name, other.name) && au.a(mode, other.mode) && flag == other.flag
                    && au.a(secondValue, other.secondValue) && au.a(floatValue, other.floatValue)
                    && au.a(firstValue, other.firstValue)) {
                return true;
            }
        }
        return false;
    }
    @Override
    public final int hashCode() {
        // firstValue is left out of the hash. This still agrees with equals, because equal
        // instances also match on the five hashed fields; two instances that differ only in
        // firstValue share a hash but are not equal.
        return Arrays.hashCode(new Object[]{name, mode, flag, secondValue, floatValue});
    }

    private RoutingPreferences(String name, com.google.android.libraries.navigation.internal.db.a_2.c_2 mode) {
        this(name, mode, false);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private RoutingPreferences(String name, com.google.android.libraries.navigation.internal.db.a_2.c_2 mode,
            boolean flag) {
        // The flag argument is ignored; all optional values start out absent.
        this(name, mode, false,
                (at) com.google.android.libraries.navigation.internal.aae.a_2.a,
                (at) com.google.android.libraries.navigation.internal.aae.a_2.a,
                (at) com.google.android.libraries.navigation.internal.aae.a_2.a);
    }

    /**
     * Stores each argument as given, with no checks and no copies.
     */
    private RoutingPreferences(String name, com.google.android.libraries.navigation.internal.db.a_2.c_2 mode,
            boolean flag, at<String> firstValue, at<String> secondValue, at<Float> floatValue) {
        this.name = name;
        this.mode = mode;
        this.flag = flag;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.floatValue = floatValue;
    }
}
