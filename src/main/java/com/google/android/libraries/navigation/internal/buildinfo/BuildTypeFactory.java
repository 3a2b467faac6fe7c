/*
 * Injection factory whose get returns the build type from BuildTypeProvider, which is RELEASE,
 * after a not-null check.
 */
package com.google.android.libraries.navigation.internal.buildinfo;

import com.google.android.libraries.navigation.internal.injection.Factory;
import com.google.android.libraries.navigation.internal.injection.ProvidesUtil;
import com.google.android.libraries.navigation.internal.navconfig2.ProtoFieldTypes;

public final class BuildTypeFactory implements Factory {
  @Override
  public Object get() {
    return provideBuildType();
  }

  private static ProtoFieldTypes provideBuildType() {
    return ProvidesUtil.checkNotNull(BuildTypeProvider.getBuildType());
  }
}
