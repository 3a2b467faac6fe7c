/*
 * Observer whose onChanged throws NoSuchMethodError; dispatchObservers also throws that error when
 * it meets one of these observers.
 */
package com.google.android.libraries.navigation.internal.wt;

public final class ThrowingObserver<T> implements Observer<T> {
    @Override
    public final void onChanged(Observable<T> observable) {
        throw new NoSuchMethodError();
    }
}
