/*
 * Single accessor returning h_2 wrapped in wt.e.
 */
package com.google.android.libraries.navigation.internal.js;

public interface k {

  com.google.android.libraries.navigation.internal.wt.e<h_2> a();
}
