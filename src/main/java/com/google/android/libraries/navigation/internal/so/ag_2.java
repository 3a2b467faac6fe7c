/*
 * Declares a map-model pass that uses an i_2, plus a parameterless call.
 */
package com.google.android.libraries.navigation.internal.so;

import com.google.android.libraries.navigation.internal.rm.w_2;

public interface ag_2 {

	void a(w_2 mapModel, i_2 callStack);

	void a();
}
