package com.google.android.libraries.navigation.internal.navrequest;

import com.google.android.libraries.navigation.internal.navconfig2.TransitProtos;

/** Does not modify the original request in any way. */
public final class IdentityRequestModifier implements RequestModifier {

  /**
   * Returns the same builder it was given, so build() sends the request unchanged at this step.
   */
  @Override
  public final TransitProtos.Trip.Builder modify(TransitProtos.Trip.Builder request) {
    return request;
  }
}
