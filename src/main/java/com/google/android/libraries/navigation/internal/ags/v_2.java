/*
 * Read accessors returning an int, a da_2 by index, an s_2 and a boolean.
 */
package com.google.android.libraries.navigation.internal.ags;

public interface v_2 extends com.google.android.libraries.navigation.internal.afo.cf_2 {
    int a();

    da_2 b(int index);

    s_2 b();

    boolean d();
}
