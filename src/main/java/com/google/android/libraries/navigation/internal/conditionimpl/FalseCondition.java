/*
 * A condition whose evaluate call returns false on every call, with no state or inputs.
 */
package com.google.android.libraries.navigation.internal.conditionimpl;

import com.google.android.libraries.navigation.internal.conditions.BooleanCondition;

public final class FalseCondition implements BooleanCondition {
    @Override
    public final boolean evaluate() {
        return false;
    }
}
