package com.google.android.libraries.navigation.internal.version;

// wrapper over version information
public interface VersionConfig {

    /**
     * May return VersionSource.UNSET_BUILD instead of a real number.
     */
    Long getBuildNumber();

    @Deprecated
    String getVersionName();
}
