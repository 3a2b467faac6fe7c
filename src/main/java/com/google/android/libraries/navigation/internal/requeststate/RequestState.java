/*
 * Named request lifecycle: start, cancel, finish, and a done check.
 */
package com.google.android.libraries.navigation.internal.requeststate;

public interface RequestState {
    String getName();

    void start();

    void cancel();

    void finish();

    boolean isDone();
}
