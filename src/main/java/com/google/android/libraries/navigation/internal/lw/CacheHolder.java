/*
 * Constructor takes a CacheStore but stores no field or state.
 */
package com.google.android.libraries.navigation.internal.lw;

public class CacheHolder {
    public CacheHolder(CacheStore store) {
    }
}
