/*
 * Contract exposing three flags: active, enabled and visible.
 */
package com.google.android.libraries.navigation.internal.switches;

public interface Switches {
    boolean isActive();

    boolean isEnabled();

    boolean isVisible();
}
