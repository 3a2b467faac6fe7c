package com.google.android.libraries.navigation.internal.styletables;

/**
 * Abstract holder of three int values, read through a, b and c.
 */
public abstract class ai_2 {
   public abstract int a();

   public abstract int b();

   public abstract int c();
}
