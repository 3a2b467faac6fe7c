/*
 * Serves key/value configuration rows read from a ContentResolver URI, with one loader per URI
 * kept in a static registry. The first get queries every row into a map under double-checked
 * locking, and later gets read that map until invalidate drops it, runs the onChange callback and
 * notifies listeners. Each loader registers a ContentObserver when it is built, and clearAll
 * unregisters them all and empties the registry.
 */
package com.google.android.libraries.navigation.internal.flags4;

import android.content.ContentResolver;
import android.database.ContentObserver;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.net.Uri;
import android.os.StrictMode;

import androidx.annotation.GuardedBy;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;

import com.google.android.libraries.navigation.internal.base.Checks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ConfigurationContentLoader implements ConfigSource {
    /**
     * Column order matters: queryAll reads the key from index 0 and the value from index 1.
     */
    private static final String[] COLUMNS = {"key", "value"};
    @GuardedBy("ConfigurationContentLoader.class")
    private static final Map<Uri, ConfigurationContentLoader> instances = new ArrayMap();
    /**
     * Volatile so the unlocked first read in ensureLoaded sees a map fully published by another
     * thread.
     */
    private volatile Map<String, String> cache;
    private final Object cacheLock = new Object();
    private final Runnable onChange;
    private final ContentResolver resolver;
    private final ContentObserver observer = new ContentChangeObserver(this, null);
    @GuardedBy("this")
    private final List<ConfigListener> listeners = new ArrayList();
    private final Uri uri;

    private ConfigurationContentLoader(ContentResolver contentResolver, Uri uri, Runnable runnable) {
        Checks.checkNotNull(contentResolver);
        Checks.checkNotNull(uri);
        this.resolver = contentResolver;
        this.uri = uri;
        this.onChange = runnable;
        // Registered for this exact URI only, since notifyForDescendants is false, and kept
        // registered until clearAll.
        this.resolver.registerContentObserver(uri, false, this.observer);
    }

    private final String lookup(String str) {
        return ensureLoaded().get(str);
    }

    /**
     * A failed query stores null, so the next call queries again; meanwhile callers get an empty
     * map instead of null.
     */
    private final Map<String, String> ensureLoaded() {
        Map<String, String> map = this.cache;
        if (map == null) {
            synchronized (this.cacheLock) {
                map = this.cache;
                if (map == null) {
                    map = queryAll();
                    this.cache = map;
                }
            }
        }
        if (map != null) {
            return map;
        }
        return Collections.emptyMap();
    }

    @Nullable
    private final Map<String, String> queryAll() {
        // The query may touch disk, so the caller's StrictMode policy is relaxed for the read and
        // restored in finally, even when the query throws.
        StrictMode.ThreadPolicy allowThreadDiskReads = StrictMode.allowThreadDiskReads();
        try {
            return ContentLoaders.loadSafely(() -> {
                Cursor query = this.resolver.query(this.uri, COLUMNS, null, null, null);
                if (query == null) {
                    return Collections.emptyMap();
                }
                try {
                    int count = query.getCount();
                    if (count == 0) {
                        return Collections.emptyMap();
                    }
                    // Small results use a compact ArrayMap and larger ones a HashMap: for 300
                    // rows, capacity 300 with load factor 1.0 holds them all without resizing. A
                    // repeated key keeps the value from its last row.
                    Map hashMap = count <= 256 ? new ArrayMap(count) : new HashMap(count, 1.0f);
                    while (query.moveToNext()) {
                        hashMap.put(query.getString(0), query.getString(1));
                    }
                    return hashMap;
                } finally {
                    query.close();
                }
            });
        } catch (SecurityException | SQLiteException | IllegalStateException unused) {
            return null;
        } finally {
            StrictMode.setThreadPolicy(allowThreadDiskReads);
        }
    }

    private final void notifyListeners() {
        synchronized (this) {
            for (ConfigListener configListener : this.listeners) {
                configListener.onConfigChanged();
            }
        }
    }

    public final void invalidate() {
        // onChange runs while cacheLock is held, so no reload can slip between clearing the cache
        // and the callback; listeners are notified after that lock is released.
        synchronized (this.cacheLock) {
            this.cache = null;
            this.onChange.run();
        }
        notifyListeners();
    }

    /**
     * Loaders still referenced elsewhere keep working but no longer observe content changes, and
     * the next getInstance for a URI builds a new one.
     */
    public static synchronized void clearAll() {
        for (ConfigurationContentLoader next : instances.values()) {
            next.resolver.unregisterContentObserver(next.observer);
        }
        instances.clear();
    }

    /**
     * The first caller's resolver and runnable are kept; later calls for the same URI return that
     * loader and ignore their arguments. If registering the observer throws SecurityException,
     * nothing is stored and null is returned.
     */
    public static ConfigurationContentLoader getInstance(ContentResolver contentResolver, Uri uri, Runnable runnable) {
        ConfigurationContentLoader configurationContentLoader;
        synchronized (ConfigurationContentLoader.class) {
            final Map<Uri, ConfigurationContentLoader> map = instances;
            configurationContentLoader = map.get(uri);
            if (configurationContentLoader == null) {
                try {
                    configurationContentLoader = new ConfigurationContentLoader(contentResolver, uri, runnable);
                    map.put(uri, configurationContentLoader);
                } catch (SecurityException unused) {
                }
            }
        }
        return configurationContentLoader;
    }

    @Override
    public final Object get(String str) {
        return lookup(str);
    }
}
