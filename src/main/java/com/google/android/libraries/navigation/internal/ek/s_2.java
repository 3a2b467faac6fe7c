/*
 * Callback contract taking either five floats, a nullable Float and two route aa_2 values, or one
 * int.
 */
package com.google.android.libraries.navigation.internal.ek;

import com.google.android.libraries.navigation.internal.route.aa_2;

public interface s_2 {
    void a(float first, float second, Float third, aa_2.b_2 b, aa_2.d d, float fourth, float fifth);

    void a(int value);
}
