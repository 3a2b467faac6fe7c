package com.google.android.libraries.navigation.internal.flags2;

import com.google.android.libraries.navigation.internal.flags.ConfigContext;

/**
 * Reads flag values and their status for a package.
 */
public interface FlagReader<T>
{
    /** Returns the status of the package's flags. */
    StatusResult getStatus(ConfigContext config, String packageName, String accountName);

    /**
     * Returns null when the flag has no value or its value cannot be converted.
     */
    T getValue(ConfigContext config, String packageName, String accountName, String name);
}
