/*
 * Callback that receives the Observable that changed, so it can read the current value.
 */
package com.google.android.libraries.navigation.internal.wt;

public interface Observer<V> {
    void onChanged(Observable<V> observable);
}
