/*
 * Pairs an accessor for qz c_2 with one for qz f_2.
 */
package com.google.android.libraries.navigation.internal.ra;

import com.google.android.libraries.navigation.internal.qz.c_2;
import com.google.android.libraries.navigation.internal.qz.f_2;

public interface b_2 {
   c_2 a();

   f_2 b();
}
