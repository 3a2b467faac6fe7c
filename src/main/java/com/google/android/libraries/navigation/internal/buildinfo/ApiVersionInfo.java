/*
 * Holds a platform id, two version strings and an optional major/minor/point triple, and decides
 * which string to report as the version name. create fixes the platform to NAV_API_ANDROID and the
 * API version to "4.3.0", and pairs them with the version name from the supplied VersionSource.
 * createFor parses both strings through VersionParts, and the result never changes once built.
 */
package com.google.android.libraries.navigation.internal.buildinfo;

import android.content.Context;

import com.google.android.libraries.navigation.internal.common.Absent;
import com.google.android.libraries.navigation.internal.common.Optional;
import com.google.android.libraries.navigation.internal.navconfig2.ClientInfo;
import com.google.android.libraries.navigation.internal.version.Version;
import com.google.android.libraries.navigation.internal.version.VersionInfo;
import com.google.android.libraries.navigation.internal.version.VersionSource;

public final class ApiVersionInfo implements VersionInfo {
    private final ClientInfo.AppId platform;
    private final Optional<Version> versionOptional;
    private final String apiVersion;
    private final String fallbackVersion;

    private ApiVersionInfo(ClientInfo.AppId platform, Optional<Version> versionOptional, String apiVersion, String fallbackVersion) {
        this.platform = platform;
        this.versionOptional = versionOptional;
        this.apiVersion = apiVersion;
        this.fallbackVersion = fallbackVersion;
    }

    /**
     * The platform passed here is NAV_API_ANDROID, so getVersionName on the result returns the
     * parsed VersionSource name rather than the parsed "4.3.0" string.
     */
    public static VersionInfo create(Context context, VersionSource versionSource) {
        return ApiVersionInfo.createFor(ClientInfo.AppId.NAV_API_ANDROID, "4.3.0", versionSource.getVersionName());
    }

    @Override
    public String getVersionName() {
        // The API string is used only when a parsed triple exists and the platform is none of the
        // four ids checked in isNavigationPlatform. Otherwise the name derived from the
        // VersionSource is returned.
        if (this.versionOptional.isPresent() && !this.isNavigationPlatform()) {
            return this.apiVersion;
        }
        return this.fallbackVersion;
    }

    private static VersionInfo createFor(ClientInfo.AppId appId, String apiVersion, String versionName) {
        VersionParts versionParts = VersionParts.parse(versionName);
        // A null API version gives an absent triple and an empty API string, so getVersionName
        // falls back to the VersionSource name whatever the platform.
        if (apiVersion == null) {
            return new ApiVersionInfo(appId, (Optional) Absent.INSTANCE, "", versionParts.getVersionName());
        }
        VersionParts apiVersionParts = VersionParts.parse(apiVersion);
        return new ApiVersionInfo(appId, Optional.of(Version.create(apiVersionParts.getMajor(), apiVersionParts.getMinor(), apiVersionParts.getPoint())), apiVersionParts.getVersionName(), versionParts.getVersionName());
    }

    @Override
    public Optional<Version> getVersions() {
        return this.versionOptional;
    }

    private final boolean isNavigationPlatform() {
        ClientInfo.AppId appId = this.platform;
        return appId == ClientInfo.AppId.NAV_CORE_ANDROID || appId == ClientInfo.AppId.MAP_CORE_ANDROID || appId == ClientInfo.AppId.NAV_API_ANDROID || appId == ClientInfo.AppId.MAPS_ANDROID_API;
    }

    @Override
    public ClientInfo.AppId getPlatform() {
        return this.platform;
    }
}
