package com.google.android.libraries.navigation.internal.styletables;

/**
 * Declares one no-argument method, a, which au inherits.
 */
public interface ar {
   void a();
}
