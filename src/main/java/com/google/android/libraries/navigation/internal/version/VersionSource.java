/*
 * Supplies a build number and a version name. UNSET_BUILD marks an unknown build.
 */
package com.google.android.libraries.navigation.internal.version;

public interface VersionSource {
    Long UNSET_BUILD = 999999999L;

    Long getBuildNumber();

    String getVersionName();
}
