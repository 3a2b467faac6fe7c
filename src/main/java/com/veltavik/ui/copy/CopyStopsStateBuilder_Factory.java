/*
 * Holds four values for building the copy-stops state, each final and set once at construction.
 */
package com.veltavik.ui.copy;

import javax.inject.Provider;

public final class CopyStopsStateBuilder_Factory {
    public final Object formattersProvider;
    public final Object stopPropertiesFormatterProvider;
    public final Object stopChipFormatterProvider;
    public final Object contextProvider;

    /**
     * With no arguments, the fields get the fixed strings "c", "d", "e" and "i".
     */
    public CopyStopsStateBuilder_Factory() {
        this.formattersProvider = "c";
        this.stopPropertiesFormatterProvider = "d";
        this.stopChipFormatterProvider = "e";
        this.contextProvider = "i";
    }

    /**
     * Each provider lands in the field of the same name, and no argument is checked for null.
     */
    public CopyStopsStateBuilder_Factory(Provider formattersProvider, Provider stopPropertiesFormatterProvider, Provider stopChipFormatterProvider, Provider contextProvider) {
        this.formattersProvider = formattersProvider;
        this.stopPropertiesFormatterProvider = stopPropertiesFormatterProvider;
        this.stopChipFormatterProvider = stopChipFormatterProvider;
        this.contextProvider = contextProvider;
    }
}
