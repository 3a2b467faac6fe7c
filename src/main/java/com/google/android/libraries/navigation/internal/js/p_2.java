/*
 * Two a overloads map requests to results: placeevents cp_2 to cq, and adk i_2 to adk j_2.
 */
package com.google.android.libraries.navigation.internal.js;

import com.google.android.libraries.navigation.internal.placeevents.cp_2;
import com.google.android.libraries.navigation.internal.placeevents.cq;

public interface p_2 {

  cq a(cp_2 request);

  com.google.android.libraries.navigation.internal.adk.j_2 a(
      com.google.android.libraries.navigation.internal.adk.i_2 request);
}
