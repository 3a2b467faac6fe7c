/*
 * Exposes the bk_2 thread type associated with the implementor.
 */
package com.google.android.libraries.navigation.internal.lh;

public interface bj_2 {
    bk_2 a();
}
