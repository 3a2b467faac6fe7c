/*
 * Shared FlagHolderProvider whose createHolder always builds a ConfigurationFlagHolder;
 * ConfigFlagReader passes INSTANCE to HolderCache, which runs it only inside its deferred
 * constructor on a cache miss.
 */
package com.google.android.libraries.navigation.internal.flags2;

import com.google.android.libraries.navigation.internal.flags.ConfigContext;

import java.util.Set;

/** Creates ConfigurationFlagHolder instances. */
public final class FlagHolderFactory implements FlagHolderProvider
{
    public static final FlagHolderFactory INSTANCE = new FlagHolderFactory(0);

    private FlagHolderFactory() {}

    @Override
    public final BaseFlagHolder createHolder(ConfigContext config, String packageName, String accountName, boolean stickyAccountSupport, boolean directBootSupport, boolean fallbackToDefault, boolean syncOnSuccess, Set allowedFlags) {
        return new ConfigurationFlagHolder(config, packageName, accountName, stickyAccountSupport, directBootSupport, fallbackToDefault, syncOnSuccess, allowedFlags);
    }

    public FlagHolderFactory(int unused) {}
}
