/*
 * Final StubBase subclass whose only override, toString, also throws NoSuchMethodError.
 */
package com.google.android.libraries.navigation.internal.impression;

public final class StubImpl extends StubBase {
    @Override
    public final String toString() {
        throw new NoSuchMethodError();
    }
}
