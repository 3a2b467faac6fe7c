/*
 * Immutable VersionConfig built from a VersionSource. The build number is copied with a single
 * remapping, and the version name is parsed once through VersionParts and reported from the parsed
 * form.
 */
package com.google.android.libraries.navigation.internal.buildinfo;

import com.google.android.libraries.navigation.internal.version.VersionConfig;
import com.google.android.libraries.navigation.internal.version.VersionInfo;
import com.google.android.libraries.navigation.internal.version.VersionSource;

public final class VersionConfigImpl implements VersionConfig {

    private static final Long LEGACY_BUILD = 101L;

    private final Long buildNumber;
    private final VersionParts versionParts;

    private VersionConfigImpl(VersionParts versionParts, Long buildNumber) {
        this.versionParts = versionParts;
        this.buildNumber = buildNumber;
    }

    public static VersionConfigImpl create(VersionInfo versionInfo, VersionSource versionSource) {
        // A build number of 101 is reported as unset.
        Long buildNumber = versionSource.getBuildNumber().equals(LEGACY_BUILD) ?
                VersionSource.UNSET_BUILD : versionSource.getBuildNumber();

        // getBuildNumber is called up to twice above, and equals is invoked on its result, so a
        // null build number throws NullPointerException. For example, 472298839 from
        // ReleaseVersionSource passes through unchanged, while 101 becomes 999999999.
        String versionName = versionSource.getVersionName();

        return new VersionConfigImpl(VersionParts.parse(versionName), buildNumber);
    }

    @Override
    public Long getBuildNumber() {
        return this.buildNumber;
    }

    @Override
    public String getVersionName() {
        return this.versionParts.getVersionName();
    }
}
