package com.google.android.libraries.navigation.internal.styletables;

/**
 * Callback receiving one bl_2 value.
 */
public interface bm_2 {
   void a(bl_2 bounds);
}
