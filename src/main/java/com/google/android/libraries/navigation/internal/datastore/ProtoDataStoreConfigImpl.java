/*
 * Holds, in final fields, the settings of a proto data store: the storage uri, the schema message,
 * the error handler, the migrations, the variant config and two flags. It gives value-based
 * equals, hashCode and toString over all seven fields, and its accessors hand back the stored
 * references. SingleProcessStoreFactory reads the schema, uri, handler and both flags through
 * these accessors to build a store.
 */
package com.google.android.libraries.navigation.internal.datastore;

import android.net.Uri;

import com.google.android.libraries.navigation.internal.collect.ImmutableList;
import com.google.android.libraries.navigation.internal.message.ClientInfoSource;

/**
 * Configuration options for creating a proto data store.
 *
 */
final class ProtoDataStoreConfigImpl<T extends ClientInfoSource> extends DataStoreConfig<T>
{
    /**
     * Every reference field is dereferenced in equals and hashCode, so all of them must be
     * non-null or those methods throw NullPointerException.
     */
    private final Uri uri;
    private final T schema;
    private final StoreErrorHandler<T> handler;
    private final ImmutableList<StoreMigration<T>> migrations;
    private final VariantConfig<T> variantConfig;
    private final boolean useGeneratedExtensionRegistry;
    private final boolean enableTracing;

    private ProtoDataStoreConfigImpl(Uri uri, T schema, StoreErrorHandler<T> handler, ImmutableList<StoreMigration<T>> migrations, VariantConfig<T> variantConfig, boolean useGeneratedExtensionRegistry, boolean enableTracing)
    {
        this.uri = uri;
        this.schema = schema;
        this.handler = handler;
        this.migrations = migrations;
        this.variantConfig = variantConfig;
        this.useGeneratedExtensionRegistry = useGeneratedExtensionRegistry;
        this.enableTracing = enableTracing;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Any DataStoreConfig is compared through its accessors, not only this class, so another
        // implementation holding equal values counts as equal.
        if (obj instanceof DataStoreConfig) {
            DataStoreConfig that2 = (DataStoreConfig) obj;
            return this.uri.equals(that2.uri())
                && this.schema.equals(that2.schema())
                && this.handler.equals(that2.handler())
                && this.migrations.equals(that2.migrations())
                && this.variantConfig.equals(that2.variantConfig())
                && this.useGeneratedExtensionRegistry == that2.useGeneratedExtensionRegistry()
                && this.enableTracing == that2.enableTracing();
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Each step multiplies the running hash by 1000003 and then XORs in one field's hash, in
        // field order, with int overflow simply wrapping. For example, the first step gives 1 *
        // 1000003 = 1000003 before the uri's hash is mixed in. Booleans contribute 1231 for true
        // and 1237 for false, the same values Boolean.hashCode uses.
        int hash = 1;
        hash *= 1000003;
        hash ^= this.uri.hashCode();
        hash *= 1000003;
        hash ^= this.schema.hashCode();
        hash *= 1000003;
        hash ^= this.handler.hashCode();
        hash *= 1000003;
        hash ^= this.migrations.hashCode();
        hash *= 1000003;
        hash ^= this.variantConfig.hashCode();
        hash *= 1000003;
        hash ^= this.useGeneratedExtensionRegistry ? 1231 : 1237;
        hash *= 1000003;
        hash ^= this.enableTracing ? 1231 : 1237;
        return hash;
    }

    @Override
    public final String toString() {
        String uri = String.valueOf(this.uri);
        String schema = String.valueOf(this.schema);
        String handler = String.valueOf(this.handler);
        String migrations = String.valueOf(this.migrations);
        String variantConfig = String.valueOf(this.variantConfig);
        boolean useGeneratedExtensionRegistry = this.useGeneratedExtensionRegistry;
        boolean enableTracing = this.enableTracing;
        // The builder is presized from the lengths of the five string values plus a fixed 169 for
        // the literal labels and the two booleans; it still grows if that falls short.
        StringBuilder sb = new StringBuilder(uri.length() + 169 + schema.length() + handler.length() + migrations.length() + variantConfig.length());
        sb.append("ProtoDataStoreConfig{uri=");
        sb.append(uri);
        sb.append(", schema=");
        sb.append(schema);
        sb.append(", handler=");
        sb.append(handler);
        sb.append(", migrations=");
        sb.append(migrations);
        sb.append(", variantConfig=");
        sb.append(variantConfig);
        sb.append(", useGeneratedExtensionRegistry=");
        sb.append(useGeneratedExtensionRegistry);
        sb.append(", enableTracing=");
        sb.append(enableTracing);
        sb.append("}");
        return sb.toString();
    }

    @Override
    public final Uri uri() {
        return this.uri;
    }

    @Override
    public final StoreErrorHandler<T> handler() {
        return this.handler;
    }

    @Override
    public final VariantConfig<T> variantConfig() {
        return this.variantConfig;
    }

    @Override
    public final ImmutableList<StoreMigration<T>> migrations() {
        return this.migrations;
    }

    @Override
    public final T schema() {
        return this.schema;
    }

    @Override
    public final boolean enableTracing() {
        return this.enableTracing;
    }

    @Override
    public final boolean useGeneratedExtensionRegistry() {
        return this.useGeneratedExtensionRegistry;
    }
}
