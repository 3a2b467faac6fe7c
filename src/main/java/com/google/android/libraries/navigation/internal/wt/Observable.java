/*
 * A value that can be read directly or as a future, with observers notified on the executors they
 * choose. addObserver delivers a value that is already available at once; addPendingObserver does
 * not.
 */
package com.google.android.libraries.navigation.internal.wt;

import com.google.android.libraries.navigation.internal.abh.ba_2;

import java.util.concurrent.Executor;

public interface Observable<V> {
    ba_2<V> asFuture();

    void addObserver(Observer<V> observer, Executor executor);

    void addPendingObserver(Observer<V> observer, Executor executor);

    V getValue();

    boolean isReady();

    void removeObserver(Observer<V> observer);
}
