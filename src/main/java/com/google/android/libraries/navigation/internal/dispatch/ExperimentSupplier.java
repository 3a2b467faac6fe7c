/*
 * Yields i_2.b(a_2.a) viewed as at<z_2> on each call to a(), with no state of its own.
 */
package com.google.android.libraries.navigation.internal.dispatch;

import com.google.android.libraries.navigation.internal.aae.a_2;
import com.google.android.libraries.navigation.internal.aae.at;
import com.google.android.libraries.navigation.internal.agx.d;
import com.google.android.libraries.navigation.internal.agx.i_2;
import com.google.android.libraries.navigation.internal.phenotype.z_2;

public final class ExperimentSupplier implements d {

    private static at<z_2> provideValue() {
        // The cast through raw at is unchecked: only the at type is verified at runtime, not its
        // element type.
        return (at<z_2>) (at) i_2.b(a_2.a);
    }

    @Override
    public final Object a() {
        return provideValue();
    }
}
