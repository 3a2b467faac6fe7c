/*
 * Keeps one BaseFlagHolder per package and account for the process and links each newly cached
 * holder to the refresh registries. getHolder checks the sticky-account option and leaves
 * construction to a provider. getOrCreate publishes through putIfAbsent, so concurrent callers all
 * get the same instance.
 */
package com.google.android.libraries.navigation.internal.flags2;

import com.google.android.libraries.navigation.internal.aae.aw;
import com.google.android.libraries.navigation.internal.aae.az;
import com.google.android.libraries.navigation.internal.aae.cg_2;
import com.google.android.libraries.navigation.internal.flags.ConcurrentRefMap;
import com.google.android.libraries.navigation.internal.flags.ConfigContext;

import java.util.Set;

/**
 * Cache of BaseFlagHolder instances, keyed by package name and account name.
 */
final class HolderCache
{
    /**
     * Keyed by the aw.a value built from the package and account names; the holder options and the
     * provider are not part of the key.
     */
    private final ConcurrentRefMap<aw<String, String>, BaseFlagHolder<?>> holders = ConcurrentRefMap.create();

    private final <T> BaseFlagHolder<T> getOrCreate(ConfigContext config, String packageName, String accountName, boolean stickyAccountSupport, cg_2<BaseFlagHolder<T>> constructor)
    {
        aw<String, String> ids = aw.a(packageName, accountName);
        BaseFlagHolder<T> result = (BaseFlagHolder) holders.get(ids);
        if (result == null)
        {
            // Concurrent misses can each build a holder; putIfAbsent keeps the first, and the
            // others are discarded without any registration.
            result = constructor.a();
            BaseFlagHolder<?> existing = (BaseFlagHolder) holders.putIfAbsent(ids, result);
            if (existing != null)
            {
                // This is ok and even expected: the constructor may be run multiple times.
                result = (BaseFlagHolder<T>) existing;
            }
            else
            {
                // If we created the new holder, set up the observer.
                final RefreshCallback refresher = new HolderRefreshListener(result);
                // Only the holder that won the insert gets a HolderRefreshListener, so refreshes
                // reach the cached instance alone.
                HolderRegistry.register(config.context, ids, refresher);
                if (stickyAccountSupport)
                    ScopedNames.addObserver(packageName, new NoOpObserver());
                else
                    RefreshRegistry.register(ids, result::loadAsync);
            }
        }

        // Because the key ignores the sticky option, a later request for the same package and
        // account with a different setting fails this check instead of getting a second holder.
        az.a(
                BaseFlagHolder.isStickyAccount(result) == stickyAccountSupport,
                "Package %s cannot be registered both with and without stickyAccountSupport",
                packageName);
        return result;
    }

    public final <T> BaseFlagHolder<T> getHolder(ConfigContext config, String packageName, String accountName, boolean stickyAccountSupport, boolean directBootSupport, boolean fallbackToDefault, boolean syncOnSuccess, Set<String> allowedFlags, FlagHolderProvider<T> provider)
    {
        // Sticky-account support is accepted only with an empty account name, and this check runs
        // before any lookup.
        if (!accountName.isEmpty() && stickyAccountSupport)
        {
            throw new IllegalStateException(
                androidx.compose.compiler.plugins.kotlin.lower.d.c("Configuration for ", packageName, " can not enable_sticky_account"));
        }
        return getOrCreate(config, packageName, accountName, stickyAccountSupport, () ->
            provider.createHolder(config, packageName, accountName, stickyAccountSupport, directBootSupport, fallbackToDefault, syncOnSuccess, allowedFlags));
    }

    public HolderCache() {}
}
