/*
 * Describes a client's version: a name string, an optional major/minor/point Version and the
 * platform app id.
 */
package com.google.android.libraries.navigation.internal.version;

import com.google.android.libraries.navigation.internal.common.Optional;
import com.google.android.libraries.navigation.internal.navconfig2.ClientInfo;

public interface VersionInfo {
    @Deprecated
    String getVersionName();

    Optional<Version> getVersions();

    ClientInfo.AppId getPlatform();
}
