/*
 * Yields aq results, either with no arguments or from an em_2 element and a float. It also tests
 * an element and exposes a cl_2.
 */
package com.google.android.libraries.navigation.internal.styletables;

import com.google.android.libraries.navigation.internal.polyline.cl_2;
import com.google.android.libraries.navigation.internal.labels2.em_2;

public interface ap_2 {
   aq a();

   aq a(em_2 element, float value);

   boolean a(em_2 element);

   cl_2 b();
}
