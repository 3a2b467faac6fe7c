/*
 * Reads one flag for a package and account from two sources: a BaseFlagHolder taken from the
 * shared HolderCache, and a static ConfigSnapshot store created on first use. Each getValue also
 * queues a background preload of the package's config map and hands that task to TaskTracker. The
 * reader's options are fixed at construction and forwarded to every holder lookup. The converters
 * turn stored objects or strings into T, and a failed conversion yields null.
 */
package com.google.android.libraries.navigation.internal.flags2;

import android.content.Context;
import android.os.Build;

import com.google.android.libraries.navigation.internal.aae.at;
import com.google.android.libraries.navigation.internal.aae.az;
import com.google.android.libraries.navigation.internal.buildinfo.BuildFlags;
import com.google.android.libraries.navigation.internal.flags.ConfigContext;
import com.google.android.libraries.navigation.internal.flags.ConfigSnapshot;
import com.google.android.libraries.navigation.internal.flags.FlagKeys;
import com.google.android.libraries.navigation.internal.flags.StoreProvider;

import java.io.IOException;
import java.util.Set;

/** Flag reader backed by per-package flag holders. */
public final class ConfigFlagReader<T> implements FlagReader<T>
{
    private final Converter<String, T> stringConverter;
    private final Converter<Object, T> objectConverter;
    private final Set<String> allowedFlags;
    private final boolean directBootAware;
    private final boolean stickyAccount;
    private final boolean fallbackToDefault;
    private final boolean resolvePackage;
    private final boolean syncOnSuccess;

    /**
     * Shared by all readers and contexts; written once under the class lock in getStore and then
     * read without the lock, hence volatile.
     */
    private static volatile at<ConfigSnapshot> sharedStore;

    public ConfigFlagReader(
            boolean stickyAccount,
            boolean resolvePackage,
            boolean directBootAware,
            boolean fallbackToDefault,
            boolean syncOnSuccess,
            Set<String> allowedFlags,
            Converter<String, T> stringConverter,
            Converter<Object, T> objectConverter)
    {
        this.stickyAccount = stickyAccount;
        this.resolvePackage = resolvePackage;
        this.directBootAware = directBootAware;
        this.fallbackToDefault = fallbackToDefault;
        this.syncOnSuccess = syncOnSuccess;
        this.allowedFlags = allowedFlags;
        this.stringConverter = stringConverter;
        this.objectConverter = objectConverter;
    }

    @Override
    public final StatusResult getStatus(ConfigContext config, String packageName, String accountName)
    {
        // With status tracking off, each call returns a fresh StatusResult that no holder updates,
        // and no holder is looked up or created.
        if (ConfigContext.isStatusTrackingDisabled())
        {
            return new StatusResult();
        }

        return getHolder(config, packageName, accountName).statusResult;
    }

    @Override
    public final T getValue(ConfigContext config, String packageName, String accountName, String name)
    {
        // The resolved key selects the holder and the preload, but convertRemote below still uses
        // the caller's original packageName.
        String key = resolvePackage ? FlagKeys.resolvePackageName(config.context, packageName) : packageName;
        // The condition checked is that accountName is empty, so DirectBoot-aware readers pass
        // only for the default account.
        if (directBootAware)
            az.b(
                accountName.equals(""), "DirectBoot aware package %s can not access account-scoped flags.", key);

        // Warm the package's config map in the background.
        Runnable callLoadFlagsForPackage = () -> ConfigFlagReader.ensureLoaded(config, key);
        TaskTracker.track(config.getExecutor().a(callLoadFlagsForPackage));

        // The holder lookup runs on every call, even when the store value is returned, so the
        // holder and its registrations exist after the first read.
        T local = lookupValue(config, key, accountName, name);
        at<ConfigSnapshot> store = getStore(config.context);
        // When the store's c() check passes, the store value is returned, even a null from a
        // missing or unconvertible flag; otherwise the holder value is returned.
        return store.c() ? convertRemote(store.a(), packageName, name) : local;
    }

    private final BaseFlagHolder<Object> getHolder(ConfigContext config, String packageName, String accountName)
    {
        return BaseFlagHolder.factory.getHolder(
                config, packageName, accountName, stickyAccount, directBootAware, fallbackToDefault, syncOnSuccess,
                allowedFlags, FlagHolderFactory.INSTANCE);
    }

    /**
     * Null values and values the object converter rejects with ClassCastException or IOException
     * both become null, so callers cannot tell a missing flag from a malformed one.
     */
    private final T lookupValue(ConfigContext config, String key, String accountName, String name)
    {
        Object value = getHolder(config, key, accountName).getValue(name);
        if (value == null)
            return null;

        try
        {
            return objectConverter.convert(value);
        }
        catch (ClassCastException | IOException e)
        {
            return null;
        }
    }

    private final T convertRemote(ConfigSnapshot store, String packageName, String name)
    {
        String value = store.getFlag(FlagKeys.toStoreKey(packageName), null, null, name);
        if (value == null)
            return null;

        try
        {
            return stringConverter.convert(value);
        }
        catch (IllegalArgumentException | IOException e)
        {
            return null;
        }
    }

    /**
     * The first caller's context builds the store, and later contexts reuse that store unchanged.
     */
    private static at<ConfigSnapshot> getStore(Context context)
    {
        at<ConfigSnapshot> store = sharedStore;
        if (store == null)
        {
            synchronized (ConfigFlagReader.class)
            {
                if (sharedStore == null)
                {
                    sharedStore = StoreProvider.Factory.create(context);
                }
                store = sharedStore;
            }
        }
        return store;
    }

    public static void ensureLoaded(ConfigContext config, String packageName)
    {
        // containsKey is called only to load the context's config maps, and its result is
        // discarded; nothing happens below API level 26 or when the build flag turns preloading
        // off.
        if (!BuildFlags.configMapPreloadDisabled && Build.VERSION.SDK_INT >= 26)
            ConfigMaps.forContext(config.context).containsKey(packageName);
    }
}
