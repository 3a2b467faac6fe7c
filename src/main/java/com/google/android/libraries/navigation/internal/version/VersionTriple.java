/*
 * Immutable major/minor/point Version whose equality and hash depend only on those three integers.
 */
package com.google.android.libraries.navigation.internal.version;

final class VersionTriple extends Version {
    private final int major;
    private final int minor;
    private final int point;

    public VersionTriple(int mainVersion0, int buildVersion, int packageVersion) {
        this.major = mainVersion0;
        this.minor = buildVersion;
        this.point = packageVersion;
    }

    @Override
    public boolean equals(Object object) {
        Version version;
        if (object == this) {
            return true;
        }
        // Matches any Version implementation with the same major, minor and point, so a
        // VersionTriple can equal an instance of another Version subclass.
        return object instanceof Version && this.major == (version = (Version)object).getMajor() && this.minor == version.getMinor() && this.point == version.getPoint();
    }

    public int hashCode() {
        // Uses the same XOR-and-multiply mixing by 1000003 as VersionPartsValue, over three
        // fields; 0xF4243 equals 1000003.
        return ((this.major ^ 0xF4243) * 1000003 ^ this.minor) * 1000003 ^ this.point;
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
}
