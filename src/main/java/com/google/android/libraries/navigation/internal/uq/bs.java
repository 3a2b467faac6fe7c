/*
 * Adds b(request); bi_2 treats true as a cache hit and then reads a(request).
 */
package com.google.android.libraries.navigation.internal.uq;

public interface bs extends bn_2 {
    boolean b(com.google.android.libraries.navigation.internal.uu.b_2 request);
}
