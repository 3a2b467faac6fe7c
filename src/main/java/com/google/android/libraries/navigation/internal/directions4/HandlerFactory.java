package com.google.android.libraries.navigation.internal.directions4;

import com.google.android.libraries.navigation.internal.agx.Factory;

/**
 * Factory which creates an unimplemented route request provider.
 */
public final class HandlerFactory implements Factory {

  @Override
  public Object create() {
    // A new instance each time; the provider holds no state.
    return new UnimplementedProvider();
  }
}
