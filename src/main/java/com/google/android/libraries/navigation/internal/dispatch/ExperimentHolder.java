/*
 * Holds one shared ExperimentSupplier, created when this class is initialized.
 */
package com.google.android.libraries.navigation.internal.dispatch;

public final class ExperimentHolder {

    public static final ExperimentSupplier experimentSupplier =
            new ExperimentSupplier();
}
