package com.google.android.libraries.navigation.internal.flags2;

import com.google.android.libraries.navigation.internal.abh.ba_2;
import com.google.android.libraries.navigation.internal.flags.ConfigContext;

import java.util.Map;
import java.util.Set;

/**
 * Holds the flag values of one package and account; loading is implemented through subclassing.
 */
abstract class BaseFlagHolder<T>
{
    /**
     * One process-wide cache, so each package and account pair maps to one holder for every
     * reader.
     */
    public static final HolderCache factory = new HolderCache();

    public final String packageName;
    public final String accountName;
    public final StatusResult statusResult;
    public final boolean syncOnSuccess;
    public final boolean fallbackToDefault;
    public final ValueCache<T> valueCache;

    public final ConfigContext config;
    private final boolean stickyAccount;
    private final Set<String> allowedFlags;

    public BaseFlagHolder(
            ConfigContext config,
            String packageName,
            String accountName,
            boolean stickyAccount,
            boolean fallbackToDefault,
            boolean syncOnSuccess,
            Set<String> allowedFlags)
    {
        this.config = config;
        this.packageName = packageName;
        this.accountName = accountName;
        this.stickyAccount = stickyAccount;
        this.fallbackToDefault = fallbackToDefault;
        this.syncOnSuccess = syncOnSuccess;
        this.allowedFlags = allowedFlags;
        // Values are loaded lazily through fetchAll on first use, not in the constructor.
        this.valueCache = new ValueCache<>(this::fetchAll);
        this.statusResult = new StatusResult();
    }

    /** Fetches fresh flag values and updates the cache. */
    public abstract void refresh();

    /** Returns the cached value of the given flag. */
    public final T getValue(String name) {
        // May return null when the flag is absent from the loaded map.
        return valueCache.get(name);
    }

    /** Starts an asynchronous load, if necessary, and returns a Future that completes when it does. */
    public abstract ba_2<Void> loadAsync();

    /** Reads all flag values for this holder. */
    public abstract Map<String, T> fetchAll();

    /**
     * Without sticky accounts this is the holder's own account name; with them it is looked up per
     * package, which can give a different name than accountName.
     */
    public final String getScopedName() {
        if (!stickyAccount) {
            return accountName;
        }
        return ScopedNames.resolve(config.context, packageName);
    }

    public static boolean isStickyAccount(BaseFlagHolder holder) {
        return holder.stickyAccount;
    }
}
