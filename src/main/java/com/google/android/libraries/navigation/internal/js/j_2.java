/*
 * Adds to jl.h_2 a single accessor returning an h_2.
 */
package com.google.android.libraries.navigation.internal.js;

public interface j_2 extends com.google.android.libraries.navigation.internal.jl.h_2 {
  h_2 a();
}
