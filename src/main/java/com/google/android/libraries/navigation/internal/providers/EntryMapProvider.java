/*
 * Supplies a map from FieldSpec to Entry providers on demand. get() pulls an Optional entry
 * provider from the injected source and hands it to VectorBaseMapProvider.buildEntries. It then
 * passes that result through ProvidesUtil.provide. Nothing is cached here, so every get() asks the
 * source again and rebuilds.
 */
package com.google.android.libraries.navigation.internal.providers;

import com.google.android.libraries.navigation.internal.base.Optional;

import java.util.Map;

public final class EntryMapProvider implements com.google.android.libraries.navigation.internal.di.Factory<Map<com.google.android.libraries.navigation.internal.styling.FieldSpec, com.google.android.libraries.navigation.internal.binding.Provider<com.google.android.libraries.navigation.internal.entries.Entry>>> {
    /**
     * Injected supplier of the optional entry provider; it is read on each get() call and never at
     * construction.
     */
    private final com.google.android.libraries.navigation.internal.inject.Provider<Optional<com.google.android.libraries.navigation.internal.binding.Provider<com.google.android.libraries.navigation.internal.entries.Entry>>> source;

    /**
     * The Optional is forwarded unchanged, so an absent value is dealt with inside buildEntries,
     * not in this class.
     */
    private static Map<com.google.android.libraries.navigation.internal.styling.FieldSpec, com.google.android.libraries.navigation.internal.binding.Provider<com.google.android.libraries.navigation.internal.entries.Entry>> buildMap(Optional<com.google.android.libraries.navigation.internal.binding.Provider<com.google.android.libraries.navigation.internal.entries.Entry>> optional) {
        return com.google.android.libraries.navigation.internal.di.ProvidesUtil.provide(VectorBaseMapProvider.buildEntries(optional));
    }

    /**
     * Static factory and the only way to build an instance, since the constructor is private; the
     * source is stored, not queried.
     */
    public static EntryMapProvider create(com.google.android.libraries.navigation.internal.inject.Provider<Optional<com.google.android.libraries.navigation.internal.binding.Provider<com.google.android.libraries.navigation.internal.entries.Entry>>> source) {
        return new EntryMapProvider(source);
    }

    private EntryMapProvider(com.google.android.libraries.navigation.internal.inject.Provider<Optional<com.google.android.libraries.navigation.internal.binding.Provider<com.google.android.libraries.navigation.internal.entries.Entry>>> source) {
        this.source = source;
    }

    @Override
    public final Map<com.google.android.libraries.navigation.internal.styling.FieldSpec, com.google.android.libraries.navigation.internal.binding.Provider<com.google.android.libraries.navigation.internal.entries.Entry>> get() {
        return buildEntryMap();
    }

    /**
     * Defers the source lookup to the moment a map is requested.
     */
    private final Map<com.google.android.libraries.navigation.internal.styling.FieldSpec, com.google.android.libraries.navigation.internal.binding.Provider<com.google.android.libraries.navigation.internal.entries.Entry>> buildEntryMap() {
        return buildMap(this.source.get());
    }
}
