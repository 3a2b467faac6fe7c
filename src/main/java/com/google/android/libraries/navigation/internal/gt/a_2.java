/*
 * Declares a cq subtype whose only method consumes an fy.a_2 value.
 */
package com.google.android.libraries.navigation.internal.gt;

import com.google.android.libraries.navigation.internal.curvular.cq;

public interface a_2 extends cq {

    void a(com.google.android.libraries.navigation.internal.fy.a_2 value);
}
