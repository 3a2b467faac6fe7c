/*
 * Callback that takes a Runnable; be_2 forwards its a(Runnable) calls here.
 */
package com.google.android.libraries.navigation.internal.ry;

public interface bd_2 {
    void a(Runnable runnable);
}
