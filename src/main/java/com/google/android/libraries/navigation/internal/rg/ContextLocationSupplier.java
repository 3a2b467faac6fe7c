/*
 * Supplies device information for a fixed Android Context by calling DeviceInfo.of on each get, so
 * the lookup happens when asked rather than at construction.
 */
package com.google.android.libraries.navigation.internal.rg;

import android.content.Context;

import com.google.android.libraries.navigation.internal.base.Supplier;
import com.google.android.libraries.navigation.internal.util.DeviceInfo;

final class ContextLocationSupplier implements Supplier {
    private final Context context;

    public ContextLocationSupplier(Context context) {
        this.context = context;
    }

    @Override
    public final Object get() {
        return DeviceInfo.of(this.context);
    }
}
