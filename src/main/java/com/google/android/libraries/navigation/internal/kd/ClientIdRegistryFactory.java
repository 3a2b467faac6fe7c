/*
 * Produces a new ClientIdRegistry on every a() call; nothing is cached or shared.
 */
package com.google.android.libraries.navigation.internal.kd;

import com.google.android.libraries.navigation.internal.agx.d;

public final class ClientIdRegistryFactory implements d {
  @Override
  public final Object a() {
    return new ClientIdRegistry();
  }
}
