package com.google.android.libraries.navigation.internal.styletables;

/**
 * Deprecated listener registration for ay.
 */
public interface aw {
   @Deprecated
   void a(ay listener);
}
