/*
 * Declares two parameterless methods, a and b, each returning an int.
 */
package com.google.android.libraries.navigation.internal.st;

public interface d {
   int a();

   int b();
}
