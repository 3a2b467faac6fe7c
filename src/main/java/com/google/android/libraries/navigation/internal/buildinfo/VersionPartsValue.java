/*
 * Immutable value holder for a parsed version: three integer components, a suffix and a version
 * string, with value-based equality and hashing and a readable toString. The constructor rejects
 * null strings, so every instance has a non-null suffix and version.
 */
package com.google.android.libraries.navigation.internal.buildinfo;

import androidx.compose.foundation.b_2;

import java.util.Objects;

import strings.StringBuilders;

final class VersionPartsValue extends VersionParts {
    private final int major;
    private final int minor;
    private final int point;
    private final String suffix;
    private final String version;

    /**
     * mainVersion0, buildVersion and packageVersion become major, minor and point in that order. A
     * null suffix or releaseVersion throws NullPointerException with the given message.
     */
    public VersionPartsValue(int mainVersion0, int buildVersion, int packageVersion, String suffix, String releaseVersion) {
        this.major = mainVersion0;
        this.minor = buildVersion;
        this.point = packageVersion;
        this.suffix = Objects.requireNonNull(suffix, "Null suffix");
        this.version = Objects.requireNonNull(releaseVersion, "Null version");
    }

    @Override
    public boolean equals(Object object) {
        VersionParts versionParts;
        if (object == this) {
            return true;
        }
        // Any VersionParts compares equal when all five getters match, so equality can hold across
        // different VersionParts implementations.
        return object instanceof VersionParts && this.major == (versionParts = (VersionParts)object).getMajor() && this.minor == versionParts.getMinor() && this.point == versionParts.getPoint() && this.suffix.equals(versionParts.getSuffix()) && this.version.equals(versionParts.getVersion());
    }

    @Override
    public int hashCode() {
        // Fields are mixed in the same order as equals, by XOR and multiplication by 1000003
        // (0xF4243 is that same number), so instances that are equal share a hash code.
        return ((((this.major ^ 0xF4243) * 1000003 ^ this.minor) * 1000003 ^ this.point) * 1000003 ^ this.suffix.hashCode()) * 1000003 ^ this.version.hashCode();
    }

    public String toString() {
        int major = this.major;
        int minor = this.minor;
        int point = this.point;
        String suffix = this.suffix;
        String version = this.version;
        return b_2.c(StringBuilders.newBuilder("VersionParts{major=", major, ", minor=", minor, ", point=").append(point)
                .append(", suffix=").append(suffix).append(", version="), version, "}");
    }

    @Override
    public int getMajor() {
        return this.major;
    }

    @Override
    public int getMinor() {
        return this.minor;
    }

    @Override
    public int getPoint() {
        return this.point;
    }

    @Override
    public String getSuffix() {
        return this.suffix;
    }

    @Override
    public String getVersion() {
        return this.version;
    }
}
