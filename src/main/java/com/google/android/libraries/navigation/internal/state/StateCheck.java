/*
 * Single-method interface that reports whether some state is currently active.
 */
package com.google.android.libraries.navigation.internal.state;

public interface StateCheck {
    boolean isActive();
}
