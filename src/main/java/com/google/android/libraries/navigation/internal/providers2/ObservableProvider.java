/*
 * Supplies an Observable: each get call makes a fresh SettableValue in
 * ObservableFactory.createObservable and returns only its observable field via
 * ProvidesUtil.provide, so each call is backed by its own SettableValue.
 */
package com.google.android.libraries.navigation.internal.providers2;

import com.google.android.libraries.navigation.internal.di.Factory;
import com.google.android.libraries.navigation.internal.di.ProvidesUtil;
import com.google.android.libraries.navigation.internal.wt.Observable;

/**
 * This factory provides an observable.
 */
public final class ObservableProvider implements Factory {

    private static Observable<Object> provideObservable() {
        return ProvidesUtil.provide(ObservableFactory.createObservable());
    }

    @Override
    public Object get() {
        return provideObservable();
    }
}
