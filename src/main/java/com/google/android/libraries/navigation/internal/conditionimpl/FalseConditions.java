/*
 * Holds one shared factory for false conditions as a static constant.
 */
package com.google.android.libraries.navigation.internal.conditionimpl;

public final class FalseConditions {
    public static final FalseConditionFactory FACTORY = new FalseConditionFactory();
}
