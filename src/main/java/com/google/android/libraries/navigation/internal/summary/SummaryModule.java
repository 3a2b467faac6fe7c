/*
 * Exposes one shared SummaryHolderFactory through a public static final field.
 */
package com.google.android.libraries.navigation.internal.summary;

public final class SummaryModule {

    public static final SummaryHolderFactory holderFactory = new SummaryHolderFactory();
}
