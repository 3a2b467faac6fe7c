/*
 * Extends be_2 and offers a shared default instance, a, built from c_2.
 */
package com.google.android.libraries.navigation.internal.styletables;

public interface a_2 extends be_2 {
    a_2 a = new c_2();
}
