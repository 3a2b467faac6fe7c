/*
 * Holds one shared n_2 instance, created at class initialization.
 */
package com.google.android.libraries.navigation.internal.dn;

public final class q_2 {
    public static final n_2 a = new n_2();
}
