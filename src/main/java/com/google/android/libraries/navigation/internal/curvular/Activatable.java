/*
 * Lets a marker report whether it is active, read by MarkerUtil.isActive.
 */
package com.google.android.libraries.navigation.internal.curvular;

public interface Activatable {
    boolean isActive();
}
