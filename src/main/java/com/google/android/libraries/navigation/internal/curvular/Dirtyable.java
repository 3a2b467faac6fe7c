/*
 * Lets a marker report whether it is dirty, read by MarkerUtil.isDirty.
 */
package com.google.android.libraries.navigation.internal.curvular;

public interface Dirtyable {
    boolean isDirty();
}
