package com.google.android.libraries.navigation.internal.styletables;

/**
 * Extends ar with setters for an alpha float, an ac_2 style and two booleans.
 */
public interface au extends ar {
   void a(float alpha);

   void a(ac_2 style);

   void a(boolean selected);

   void b(boolean visible);
}
