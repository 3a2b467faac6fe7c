/*
 * Has no fields or behaviour; only a public no-argument constructor exists.
 */
package com.google.android.libraries.navigation.internal.summary;

public final class SummaryHolder {

    public SummaryHolder() {
    }
}
