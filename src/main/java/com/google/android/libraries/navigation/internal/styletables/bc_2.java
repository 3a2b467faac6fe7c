package com.google.android.libraries.navigation.internal.styletables;

/**
 * Supplies a single float through a().
 */
public interface bc_2 {
   float a();
}
