/*
 * Wraps a ResultCallback in a new CallbackAdapter through a static create method.
 */
package com.google.android.libraries.navigation.internal.indoor;

final class CallbackFactory {
    public CallbackFactory() {
    }

    public static CallbackAdapter create(ResultCallback callback) {
        return new CallbackAdapter(callback);
    }
}
