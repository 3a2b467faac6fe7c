/*
 * Holds the three javax.inject providers for the compare-plans view model in argument order, or
 * the fixed strings "g", "h" and "i" when it is built with no arguments.
 */
package com.veltavik.ui.billing.compare;

import javax.inject.Provider;

public final class ComparePlansViewModel_Factory {
    public final Object subscriptionManagerProvider;
    public final Object uiFormattersProvider;
    public final Object loggerProvider;

    public ComparePlansViewModel_Factory() {
        this.subscriptionManagerProvider = "g";
        this.uiFormattersProvider = "h";
        this.loggerProvider = "i";
    }

    public ComparePlansViewModel_Factory(Provider subscriptionManagerProvider, Provider uiFormattersProvider, Provider loggerProvider) {
        this.subscriptionManagerProvider = subscriptionManagerProvider;
        this.uiFormattersProvider = uiFormattersProvider;
        this.loggerProvider = loggerProvider;
    }
}
