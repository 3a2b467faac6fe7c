/*
 * Holds one shared RealtimeCountersNameSupplier, created when this class is initialized.
 */
package com.google.android.libraries.navigation.internal.dispatch;

public final class RealtimeCountersHolder {

    public static final RealtimeCountersNameSupplier realtimeCountersSupplier =
            new RealtimeCountersNameSupplier();
}
