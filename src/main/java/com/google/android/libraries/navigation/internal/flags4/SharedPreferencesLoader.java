/*
 * Serves flag values from a SharedPreferences file, keeping one loader per file name in a static
 * registry. The first get copies the whole file with getAll under double-checked locking, and
 * later gets read that snapshot until a preference change reaches invalidate, which clears it,
 * runs the onChange callback and notifies listeners. Names starting with "direct_boot:" open
 * device-protected storage where the platform supports it.
 */
package com.google.android.libraries.navigation.internal.flags4;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.StrictMode;

import androidx.annotation.GuardedBy;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;

import com.google.android.libraries.navigation.internal.directboot.DirectBootUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class SharedPreferencesLoader implements ConfigSource {
    @GuardedBy("SharedPreferencesLoader.class")
    private static final Map<String, SharedPreferencesLoader> instances = new ArrayMap();
    private volatile Map<String, ?> cache;
    private final Object cacheLock = new Object();
    /**
     * SharedPreferences holds registered listeners only weakly, so this field is what keeps the
     * listener alive for the loader's lifetime.
     */
    private final SharedPreferences.OnSharedPreferenceChangeListener changeListener = new PreferenceChangeListener(this);
    @GuardedBy("this")
    private final List<ConfigListener> listeners = new ArrayList();
    private final Runnable onChange;
    private final SharedPreferences preferences;

    private SharedPreferencesLoader(SharedPreferences sharedPreferences, Runnable runnable) {
        this.preferences = sharedPreferences;
        this.onChange = runnable;
        sharedPreferences.registerOnSharedPreferenceChangeListener(this.changeListener);
    }

    private static SharedPreferences openPreferences(Context context, String str) {
        StrictMode.ThreadPolicy allowThreadDiskReads = StrictMode.allowThreadDiskReads();
        try {
            // The prefix is 12 characters, so "direct_boot:flags" opens the file "flags"; without
            // direct boot support the ordinary context opens that same name.
            if (str.startsWith("direct_boot:")) {
                // The file name follows the "direct_boot:" prefix.
                return (DirectBootUtils.isDirectBootSupported() ? context.createDeviceProtectedStorageContext() : context).getSharedPreferences(str.substring(12), 0);
            }
            return context.getSharedPreferences(str, 0);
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
        // onChange runs under cacheLock so a concurrent get cannot reload between the reset and
        // the callback.
        synchronized (this.cacheLock) {
            this.cache = null;
            this.onChange.run();
        }
        notifyListeners();
    }

    /**
     * Where direct boot exists, ordinary files are readable only after the user unlocks; names
     * with the device-protected prefix are always accepted.
     */
    private static boolean isSupported(Context context, String str) {
        if (DirectBootUtils.isDirectBootSupported() && !str.startsWith("direct_boot:")) {
            return DirectBootUtils.isUserUnlocked(context);
        }
        return true;
    }

    @Nullable
    public static SharedPreferencesLoader getInstance(Context context, String str, Runnable runnable) {
        if (!isSupported(context, str)) {
            return null;
        }
        synchronized (SharedPreferencesLoader.class) {
            Map<String, SharedPreferencesLoader> map = instances;
            SharedPreferencesLoader sharedPreferencesLoader = map.get(str);
            if (sharedPreferencesLoader != null) {
                return sharedPreferencesLoader;
            }
            SharedPreferencesLoader sharedPreferencesLoader2 = new SharedPreferencesLoader(openPreferences(context, str), runnable);
            map.put(str, sharedPreferencesLoader2);
            return sharedPreferencesLoader2;
        }
    }

    @Override
    @Nullable
    public final Object get(String str) {
        // The volatile read skips locking once a snapshot exists, and the second read under
        // cacheLock keeps two threads from both calling getAll.
        Map<String, ?> allowThreadDiskReads = this.cache;
        if (allowThreadDiskReads == null) {
            synchronized (this.cacheLock) {
                allowThreadDiskReads = this.cache;
                if (allowThreadDiskReads == null) {
                    StrictMode.ThreadPolicy allowThreadDiskReads2 = StrictMode.allowThreadDiskReads();
                    try {
                        allowThreadDiskReads = this.preferences.getAll();
                        this.cache = allowThreadDiskReads;
                    } finally {
                        StrictMode.setThreadPolicy(allowThreadDiskReads2);
                    }
                }
            }
        }
        if (allowThreadDiskReads != null) {
            return allowThreadDiskReads.get(str);
        }
        return null;
    }

    /**
     * Unregisters every change listener and empties the registry, so later getInstance calls open
     * fresh loaders.
     */
    public static synchronized void clearAll() {
        for (SharedPreferencesLoader next : instances.values()) {
            next.preferences.unregisterOnSharedPreferenceChangeListener(next.changeListener);
        }
        instances.clear();
    }
}
