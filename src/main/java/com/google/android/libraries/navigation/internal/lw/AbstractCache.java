/*
 * Base for CacheStore implementations; each constructor call makes a CacheHolder for this instance
 * and keeps no reference to it.
 */
package com.google.android.libraries.navigation.internal.lw;

public abstract class AbstractCache implements CacheStore {
    public AbstractCache() {
        new CacheHolder(this);
    }
}
