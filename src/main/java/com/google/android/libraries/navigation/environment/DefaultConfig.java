/*
 * Memberless CarDataSource implementation, constructible with no arguments.
 */
package com.google.android.libraries.navigation.environment;

import com.google.android.libraries.navigation.internal.car.CarDataSource;

final class DefaultConfig implements CarDataSource {

  public DefaultConfig() {}
}
