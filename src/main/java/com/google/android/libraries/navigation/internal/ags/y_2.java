/*
 * Read accessors shared by w_2 and its builder: an int and a da_2 by index.
 */
package com.google.android.libraries.navigation.internal.ags;

public interface y_2 extends com.google.android.libraries.navigation.internal.afo.cf_2 {
    int a();

    da_2 a(int index);
}
