/*
 * Gives values their identity through a key built from the runtime class and the constructor's key
 * array, with equals and hashCode both deferring to that key.
 */
package com.google.android.libraries.navigation.internal.drawing;

import com.google.android.libraries.navigation.SubclassesAreGetClassed;
import com.google.android.libraries.navigation.internal.curvular.Marker;
import com.google.android.libraries.navigation.internal.curvular.ValueKey;

@SubclassesAreGetClassed
public class KeyedValue implements Marker, ConstantAware {
    private final boolean constant;
    private final ValueKey key;

    public KeyedValue(Object[] keys) {
        this.key = new ValueKey(getClass(), keys);
        // The flag is fixed at construction from the keys, and subclasses can widen it by
        // overriding isConstant.
        this.constant = ConstantChecks.anyTrue(keys);
    }

    private static boolean keysEqual(KeyedValue left, KeyedValue right) {
        return left.key.equals(right.key);
    }

    @Override
    public boolean isConstant() {
        return this.constant;
    }

    @Override
    public boolean equals(Object obj) {
        // Only the keys are compared, so fields a subclass keeps outside the key array do not
        // affect equality.
        return (obj instanceof KeyedValue) && keysEqual(this, (KeyedValue) obj);
    }

    @Override
    public int hashCode() {
        return this.key.hashCode();
    }
}
