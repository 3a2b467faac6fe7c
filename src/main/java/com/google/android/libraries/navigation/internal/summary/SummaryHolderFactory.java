/*
 * get() returns a new, separate SummaryHolder on every call, never a shared one.
 */
package com.google.android.libraries.navigation.internal.summary;

import com.google.android.libraries.navigation.internal.inject.Factory;

public final class SummaryHolderFactory implements Factory {
    @Override
    public final Object get() {
        return new SummaryHolder();
    }
}
