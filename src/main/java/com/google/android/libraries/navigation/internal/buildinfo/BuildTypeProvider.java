/*
 * Reports the build type as a constant: every call returns ProtoFieldTypes.RELEASE.
 */
package com.google.android.libraries.navigation.internal.buildinfo;

import com.google.android.libraries.navigation.internal.navconfig2.ProtoFieldTypes;

public class BuildTypeProvider {
    public static ProtoFieldTypes getBuildType() {
        return ProtoFieldTypes.RELEASE;
    }
}
