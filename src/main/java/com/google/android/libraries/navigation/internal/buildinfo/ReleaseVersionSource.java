/*
 * Supplies a fixed build number and version name. VersionConfigImpl keeps this build number
 * unchanged because it is not 101.
 */
package com.google.android.libraries.navigation.internal.buildinfo;

import com.google.android.libraries.navigation.internal.version.VersionSource;

public final class ReleaseVersionSource implements VersionSource {
    @Override
    public Long getBuildNumber() {
        return 472298839L;
    }

    @Override
    public String getVersionName() {
        return "11.47.0801";
    }
}
