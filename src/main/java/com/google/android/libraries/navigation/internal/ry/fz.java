/*
 * Two-operation contract, implemented by fs: a boolean query and a way to hand over a Runnable.
 */
package com.google.android.libraries.navigation.internal.ry;

interface fz {
    boolean a();

    void a(Runnable runnable);
}
