/*
 * Holds one shared NavVersionFactory instance used to obtain version sources.
 */
package com.google.android.libraries.navigation.internal.buildinfo;

public final class VersionFactoryHolder {
  public static final NavVersionFactory versionFactory = new NavVersionFactory();
}
