/*
 * Declares a file-backed store keyed by CacheKey that adds clear and delete to DiskStore, with a
 * factory component that creates instances.
 */
package com.google.android.libraries.navigation.internal.cache;

import androidx.annotation.Nullable;

import cachekey.CacheKey;

import com.google.android.libraries.navigation.internal.components.ApplicationComponent;

import diskstore.DiskStore;

import java.io.File;

public interface DiskCache extends DiskStore {

    public interface DiskCacheFactory extends ApplicationComponent {
        DiskCache create();
    }

    void clear();

    void delete(CacheKey key);

    @Override
    @Nullable
    File get(CacheKey key);

    @Override
    void put(CacheKey key, DiskStore.Writer writer);
}
