/*
 * Marker key with one shared instance, passed to LoggingEnumRegistry with the third enum mapping.
 */
package com.google.android.apps.gmm.base.logging;

public final class ElementLogKey implements LoggingEnumRegistry.LogKey {
    public static final ElementLogKey INSTANCE = new ElementLogKey(0);

    private ElementLogKey() {
    }

    public ElementLogKey(int i) {
    }
}
