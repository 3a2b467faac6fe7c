/*
 * Single callback; bi_2 implements it and calls g() when b() fires.
 */
package com.google.android.libraries.navigation.internal.uq;

public interface bq {
    void b();
}
