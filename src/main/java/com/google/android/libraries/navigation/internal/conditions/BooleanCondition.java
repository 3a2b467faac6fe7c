/*
 * Contract for a yes-or-no check that callers can run on demand.
 */
package com.google.android.libraries.navigation.internal.conditions;

public interface BooleanCondition {
    boolean evaluate();
}
