/*
 * Thread-local flag whose value starts as false on each thread; ObserverFuture sets it while an
 * observer callback runs.
 */
package com.google.android.libraries.navigation.internal.wt;

final class DispatchingFlag extends ThreadLocal {
    @Override
    public final Object initialValue() {
        return false;
    }
}
