/*
 * Extends dw.a_2 with a single getter, c, which returns a gt.b_2.
 */
package com.google.android.libraries.navigation.internal.gt;

public interface e extends com.google.android.libraries.navigation.internal.dw.a_2 {
    com.google.android.libraries.navigation.internal.gt.b_2 c();
}
