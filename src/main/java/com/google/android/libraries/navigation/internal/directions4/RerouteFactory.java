package com.google.android.libraries.navigation.internal.directions4;

import com.google.android.libraries.navigation.internal.agx.Factory;

/**
 * Factory which creates an unimplemented reroute fetcher.
 */
public final class RerouteFactory implements Factory {

  @Override
  public Object create() {
    // A new instance each time; the fetcher holds no state.
    return new UnimplementedRerouteFetcher();
  }
}
