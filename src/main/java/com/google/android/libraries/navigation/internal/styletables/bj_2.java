package com.google.android.libraries.navigation.internal.styletables;

import com.google.android.libraries.navigation.internal.afo.cd_2;

/**
 * Returns through i a value whose type S must extend afo cd_2.
 */
public interface bj_2<S extends cd_2> {
   S i();
}
