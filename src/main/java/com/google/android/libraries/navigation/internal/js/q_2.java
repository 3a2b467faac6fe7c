/*
 * Pairs a b_2 accessor with the o_2 callback accessor.
 */
package com.google.android.libraries.navigation.internal.js;

public interface q_2 {

  b_2 d();

  o_2 e();
}
