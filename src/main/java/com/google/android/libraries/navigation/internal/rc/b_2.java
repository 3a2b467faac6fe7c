/*
 * Callback that maps one double to a j_2; rc a_2 takes it as its mapper.
 */
package com.google.android.libraries.navigation.internal.rc;

import ac.j_2;

public interface b_2 {
   j_2 a(double value);
}
