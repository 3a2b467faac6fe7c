/*
 * Exposes one shared BuildTypeFactory instance for injection wiring.
 */
package com.google.android.libraries.navigation.internal.buildinfo;

public final class BuildTypeModule {
  public static final BuildTypeFactory buildTypeFactory = new BuildTypeFactory();
}
