/*
 * Factory that hands out a new FalseCondition on each create call, typed only as Object to
 * callers.
 */
package com.google.android.libraries.navigation.internal.conditionimpl;

import com.google.android.libraries.navigation.internal.inject.Factory;

public final class FalseConditionFactory implements Factory {
    @Override
    public final Object create() {
        return new FalseCondition();
    }
}
