/*
 * Builds a BaseFlagHolder from a context, package, account and per-reader options; HolderCache
 * runs it lazily on a miss, so it may run more than once for one key.
 */
package com.google.android.libraries.navigation.internal.flags2;

import com.google.android.libraries.navigation.internal.flags.ConfigContext;

import java.util.Set;

/**
 * Provider for creating BaseFlagHolders.
 */
public interface FlagHolderProvider<T>
{
    BaseFlagHolder<T> createHolder(ConfigContext config, String packageName, String accountName, boolean stickyAccountSupport, boolean directBootSupport, boolean fallbackToDefault, boolean syncOnSuccess, Set<String> allowedFlags);
}
