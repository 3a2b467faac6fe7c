/*
 * Holds one ao_2 given at construction and returns that same object from each a() call, so it can
 * be supplied where an a_2 is expected.
 */
package com.google.android.libraries.navigation.internal.routeui;

import com.google.android.libraries.navigation.internal.agw.a_2;
import com.google.android.libraries.navigation.internal.styledline.ao_2;

/**
 * Supplies the {@link ao_2} to inject.
 */
public final class StepInfoSupplier implements a_2 {
    private ao_2 stepInfo;

    @Override
    public final Object a() {
        return this.stepInfo;
    }

    public StepInfoSupplier(ao_2 stepInfo) {
        this.stepInfo = stepInfo;
    }
}
