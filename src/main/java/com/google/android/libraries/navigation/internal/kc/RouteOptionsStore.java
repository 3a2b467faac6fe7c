package com.google.android.libraries.navigation.internal.kc;

import com.google.android.libraries.navigation.internal.aag.cc_2;
import com.google.android.libraries.navigation.internal.aag.dt;
import com.google.android.libraries.navigation.internal.route.FlagConfig;
import com.google.android.libraries.navigation.internal.route.RouteOptions;
import com.google.android.libraries.navigation.internal.placeevents.ClientConfig;
import com.google.android.libraries.navigation.internal.afo.ap_2;
import com.google.android.libraries.navigation.internal.afo.cn_2;
import com.google.android.libraries.navigation.internal.agw.a_2;
import com.google.android.libraries.navigation.internal.kw.ClientFactory;
import com.google.android.libraries.navigation.internal.kw.PreferenceKeys;

import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/** Local storage for route options overrides. */
public final class RouteOptionsStore {
    private final ClientFactory store;
    private final a_2<ClientConfig> configProvider;
    private final AtomicBoolean dirty = new AtomicBoolean(false);

    /**
     * Current route options, starting from the stored overrides; later updates are merged into it.
     */
    public RouteOptions current;

    /**
     * Route options loaded at construction: the stored options merged with the stored overrides.
     */
    public final RouteOptions mergedOptions;

    public RouteOptionsStore(ClientFactory store, a_2<ClientConfig> configProvider) {
        this.store = store;
        this.configProvider = configProvider;

        RouteOptions defaultOptions = RouteOptions.DEFAULT_INSTANCE;
        RouteOptions loadedCurrent = store.getProto(PreferenceKeys.ROUTE_OPTIONS,
                (cn_2) defaultOptions.a(ap_2.g_2.g, null), null);
        RouteOptions loadedOverrides = store.getProto(PreferenceKeys.ROUTE_OPTION_OVERRIDES,
                (cn_2) defaultOptions.a(ap_2.g_2.g, null), null);

        // Both keys are read through the same parser taken from the default instance, so neither
        // absent key throws; each simply yields null.
        if (loadedCurrent != null && loadedOverrides != null) {
            // both stored: combine them under the rules of mergeOptions
            loadedCurrent = mergeOptions(loadedCurrent, loadedOverrides);
        } else if (loadedCurrent == null) {
            // no stored options: fall back to the stored overrides, if any
            if (loadedOverrides != null) {
                loadedCurrent = loadedOverrides;
            }
        }
        // This stays null when neither key is stored.
        mergedOptions = loadedCurrent;
        // Unlike mergedOptions, this never falls back to the stored options: with no stored
        // overrides it starts from the default instance.
        current = loadedOverrides != null ? loadedOverrides : defaultOptions;
    }

    /**
     * Merges two sets of {@code RouteOptions}.
     *
     * <p>If both contain an entry for the same flag, the entry with the later update time gets
     * priority; on a tie the entry from {@code options2} is kept.
     */
    private static RouteOptions mergeOptions(
        RouteOptions options1,
        RouteOptions options2
    ) {
        // Both maps are keyed by flagId; if one side lists the same flag twice, building the map
        // may fail, since only one entry per key fits.
        dt<Integer, FlagConfig> entries1 = entriesByFlag(options1);
        dt<Integer, FlagConfig> entries2 = entriesByFlag(options2);
        RouteOptions.Builder mergedOptions = (RouteOptions.Builder) RouteOptions.DEFAULT_INSTANCE.q();

        // Entries that only options1 has are kept as they are; for a shared flag the newer update
        // time wins, so an entry at 5 beats one at 3, and at 5 against 5 options2 is kept.
        for (Map.Entry<Integer, FlagConfig> entry : entries1.entrySet()) {
            if (!entries2.containsKey(entry.getKey())) {
                mergedOptions.addEntry(entry.getValue());
            } else {
                FlagConfig entry2Value = entries2.get(entry.getKey());
                if (entry2Value.updateTime >= entry.getValue().updateTime) {
                    mergedOptions.addEntry(entry2Value);
                } else {
                    mergedOptions.addEntry(entry.getValue());
                }
            }
        }

        // This second pass adds only the flags that options2 has alone, so no flag is added twice.
        for (Map.Entry<Integer, FlagConfig> entry : entries2.entrySet()) {
            if (!entries1.containsKey(entry.getKey())) {
                mergedOptions.addEntry(entry.getValue());
            }
        }

        return (RouteOptions) mergedOptions.p();
    }

    private static dt<Integer, FlagConfig> entriesByFlag(RouteOptions options) {
        return cc_2.a(options.entries)
            .b(RouteEntryValueFunction.INSTANCE);
    }

    /**
     * Returns {@code true} if the current options may be written to the local store.
     */
    private boolean isSyncEnabled() {
        // When the config asks to wait for sync, writes happen only once the dirty flag is set;
        // nothing in this class ever sets it.
        if (configProvider.a().waitForSync) {
            return dirty.get();
        }
        return true;
    }

    /**
     * Saves the enabled entries of {@code current} as the overrides, or clears the stored
     * overrides when there are none.
     */
    private void saveOverrides() {
        RouteOptions.Builder overrides = (RouteOptions.Builder) RouteOptions.DEFAULT_INSTANCE.q();
        for (FlagConfig entry : current.entries) {
            if (entry.enabled) {
                overrides.addEntry(entry);
            }
        }

        // An empty override set is stored as null, which clears the key, so later loads see no
        // overrides instead of an empty message.
        store.putProto(PreferenceKeys.ROUTE_OPTION_OVERRIDES,
            ((RouteOptions) overrides.b).entries.size() == 0
                ? null
                : (ap_2) overrides.p());
    }

    private void saveCurrent() {
        if (isSyncEnabled()) {
            store.putProto(PreferenceKeys.ROUTE_OPTIONS, current);
        }
    }

    /**
     * Merges {@code override} into the current options and saves the result.
     */
    public synchronized void applyOverrides(RouteOptions override) {
        // Entries from override win ties against current ones. The options are saved first, then
        // the overrides, both under this object's lock.
        current = mergeOptions(current, override);
        saveCurrent();
        saveOverrides();
    }
}
